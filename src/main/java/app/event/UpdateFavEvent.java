/*
 * Immutable event naming one DocFile. Events compare through runtime.Checks.areEqual on that file
 * and hash with the file's own hashCode.
 */
package app.event;

import com.zalvifen.fileviewer.documentreader.manipulation.model.DocFile;

public final class UpdateFavEvent {
    public final DocFile docFile;

    public UpdateFavEvent(DocFile docFile) {
        this.docFile = docFile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFavEvent)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.docFile, ((UpdateFavEvent) obj).docFile);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on docFile directly, so the event must carry a non-null file before it is
        // hashed.
        return this.docFile.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateFavEvent(docFile=" + this.docFile + ")";
    }
}
