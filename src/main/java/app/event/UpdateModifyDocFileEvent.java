/*
 * Immutable event carrying two DocFiles, docFile and oldFile. Equality needs both to match in
 * their own positions through runtime.Checks.areEqual, so swapping the two gives a different
 * event.
 */
package app.event;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class UpdateModifyDocFileEvent {
    public final DocFile docFile;
    public final DocFile oldFile;

    public UpdateModifyDocFileEvent(DocFile docFile, DocFile oldFile) {
        this.docFile = docFile;
        this.oldFile = oldFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateModifyDocFileEvent)) {
            return false;
        }
        UpdateModifyDocFileEvent updateModifyDocFileEvent = (UpdateModifyDocFileEvent) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.docFile, updateModifyDocFileEvent.docFile) && kotlin.jvm.internal.Intrinsics.areEqual(this.oldFile, updateModifyDocFileEvent.oldFile);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times the docFile hash plus the oldFile hash; for example,
        // hashes 2 and 5 give 67. Both files must be non-null to be hashed.
        int hashCode = this.docFile.hashCode() * 31;
        return this.oldFile.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "UpdateModifyDocFileEvent(docFile=" + this.docFile + ", oldFile=" + this.oldFile + ")";
    }
}
