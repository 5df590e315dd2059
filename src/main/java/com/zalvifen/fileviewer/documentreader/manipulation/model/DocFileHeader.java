/*
 * Pairs an optional DocFile with a header string and makes the pair Parcelable, nesting the
 * DocFile's own Parcel encoding inside its own.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class DocFileHeader implements Parcelable {
    public static final Parcelable.Creator<DocFileHeader> CREATOR = new Creator();
    private final DocFile docFile;
    private String header;

    /**
     * Java evaluates constructor arguments left to right. The 0/1 flag and the inline DocFile
     * fields are therefore read before the header string, exactly the order writeToParcel writes
     * them.
     */
    public static final class Creator implements Parcelable.Creator<DocFileHeader> {
        public DocFileHeader createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DocFileHeader(
                parcel.readInt() == 0 ? null : DocFile.CREATOR.createFromParcel(parcel),
                parcel.readString()
            );
        }

        public DocFileHeader[] newArray(int size) {
            return new DocFileHeader[size];
        }
    }

    public DocFileHeader(DocFile docFile, String header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.docFile = docFile;
        this.header = header;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocFileHeader)) {
            return false;
        }
        DocFileHeader docFileHeader = (DocFileHeader) other;
        if (!Intrinsics.areEqual(this.docFile, docFileHeader.docFile)) {
            return false;
        }
        return Intrinsics.areEqual(this.header, docFileHeader.header);
    }

    public final int hashCode() {
        // A null docFile contributes 0. For example, a null docFile with header h hashes to
        // h.hashCode().
        return ((this.docFile == null ? 0 : this.docFile.hashCode()) * 31) + this.header.hashCode();
    }

    public final String toString() {
        return "DocFileHeader(docFile=" + this.docFile + ", header=" + this.header + ")";
    }

    /**
     * The DocFile is written inline with no length prefix. Its writeToParcel and Creator must stay
     * in step, or the header read that follows lands on the wrong data.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        if (this.docFile == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            this.docFile.writeToParcel(dest, flags);
        }
        dest.writeString(this.header);
    }

    public final int describeContents() {
        return 0;
    }
}
