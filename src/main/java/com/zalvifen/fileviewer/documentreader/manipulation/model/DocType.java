/*
 * Describes one document category: its id, the file extensions it covers, int ids for icon, title,
 * name, colour and empty-list text, an optional file icon id, the DocFile list found for it and a
 * loaded flag. After construction only files can change, through setFiles or by editing the list
 * that getFiles returns. The whole object, file list included, is Parcelable: DocFile entries are
 * written inline after a count and read back with DocFile.CREATOR. equals and hashCode include the
 * file list, so two categories with the same metadata differ once their lists differ.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class DocType implements Parcelable {
    public static final Parcelable.Creator<DocType> CREATOR = new Creator();
    private final int id;
    private final ArrayList<String> extensionFile;
    private final int iconId;
    private final int titleId;
    private final int name;
    private final int colorBackgroundId;
    private final int noFileStringId;
    private final Integer iconFileId;
    /**
     * getFiles returns this exact list, so callers who add to it change this object's equals and
     * hashCode. It must be non-null whenever hashCode or writeToParcel runs.
     */
    private ArrayList<DocFile> files;
    private boolean isLoad;

    public DocType(int id, ArrayList<String> extensionFile, int iconId, int titleId, int name, int colorBackgroundId,
                   int noFileStringId, Integer iconFileId, ArrayList<DocFile> files, boolean isLoad) {
        Intrinsics.checkNotNullParameter(extensionFile, "extensionFile");
        this.id = id;
        this.extensionFile = extensionFile;
        this.iconId = iconId;
        this.titleId = titleId;
        this.name = name;
        this.colorBackgroundId = colorBackgroundId;
        this.noFileStringId = noFileStringId;
        this.iconFileId = iconFileId;
        this.files = files;
        this.isLoad = isLoad;
    }

    // Bit 0x80 of defaultsMask drops iconFileId, bit 0x200 sets isLoad; files start empty
    public DocType(int id, ArrayList<String> extensionFile, int iconId, int titleId, int name, int colorBackgroundId,
                   int noFileStringId, Integer iconFileId, int defaultsMask) {
        // For example, defaultsMask 0x280 gives a null iconFileId and isLoad true, while 0x80
        // alone drops iconFileId and leaves isLoad false. Each call gets its own new empty files
        // list, so two categories built this way never share one.
        this(id, extensionFile, iconId, titleId, name, colorBackgroundId, noFileStringId,
                (defaultsMask & 0x80) != 0 ? null : iconFileId, new ArrayList<>(), (defaultsMask & 0x200) != 0);
    }

    public final int getColorBackgroundId() {
        return this.colorBackgroundId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<String> getExtensionFile() {
        return this.extensionFile;
    }

    public final ArrayList<DocFile> getFiles() {
        return this.files;
    }

    public final Integer getIconFileId() {
        return this.iconFileId;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final int getId() {
        return this.id;
    }

    public final int getName() {
        return this.name;
    }

    public final boolean isLoad() {
        return this.isLoad;
    }

    /**
     * Swaps the reference. The old list is left untouched, and later changes to the new list show
     * through this object.
     */
    public final void setFiles(ArrayList<DocFile> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.files = arrayList;
    }

    /**
     * Unlike the category's fixed metadata, the file list is compared too, so the same category
     * before and after loading files is not equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocType)) {
            return false;
        }
        DocType docType = (DocType) other;
        if (this.id != docType.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extensionFile, docType.extensionFile)) {
            return false;
        }
        if (this.iconId != docType.iconId) {
            return false;
        }
        if (this.titleId != docType.titleId) {
            return false;
        }
        if (this.name != docType.name) {
            return false;
        }
        if (this.colorBackgroundId != docType.colorBackgroundId) {
            return false;
        }
        if (this.noFileStringId != docType.noFileStringId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconFileId, docType.iconFileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, docType.files)) {
            return false;
        }
        return this.isLoad == docType.isLoad;
    }

    /**
     * Mixes the same ten fields as equals using the 31 multiplier. The list's hash changes as
     * files are added, so a DocType used as a hash key must not have its files changed.
     */
    public final int hashCode() {
        int result = this.id;
        result = result * 31 + this.extensionFile.hashCode();
        result = result * 31 + this.iconId;
        result = result * 31 + this.titleId;
        result = result * 31 + this.name;
        result = result * 31 + this.colorBackgroundId;
        result = result * 31 + this.noFileStringId;
        result = result * 31 + (this.iconFileId == null ? 0 : this.iconFileId.hashCode());
        result = result * 31 + this.files.hashCode();
        return result * 31 + (this.isLoad ? 1231 : 1237);
    }

    public final String toString() {
        return "DocType(id=" + this.id + ", extensionFile=" +
                this.extensionFile + ", iconId=" +
                this.iconId + ", titleId=" +
                this.titleId + ", name=" +
                this.name + ", colorBackgroundId=" +
                this.colorBackgroundId + ", noFileStringId=" +
                this.noFileStringId + ", iconFileId=" +
                this.iconFileId + ", files=" +
                this.files + ", isLoad=" +
                this.isLoad + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.id);
        // Written with writeStringList and read back with createStringArrayList, so the receiving
        // side gets a new ArrayList.
        dest.writeStringList(this.extensionFile);
        dest.writeInt(this.iconId);
        dest.writeInt(this.titleId);
        dest.writeInt(this.name);
        dest.writeInt(this.colorBackgroundId);
        dest.writeInt(this.noFileStringId);
        if (this.iconFileId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.iconFileId);
        }
        // Files are encoded as a count followed by each DocFile's fields inline, with no per-entry
        // null flag, so every entry must be non-null. For example, two files write 2, then the
        // first file's fields, then the second's.
        ArrayList<DocFile> files = this.files;
        dest.writeInt(files.size());
        int size = files.size();
        for (int index = 0; index < size; index++) {
            files.get(index).writeToParcel(dest, flags);
        }
        dest.writeInt(this.isLoad ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<DocType> {
        @Override
        public DocType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            ArrayList<String> extensionFile = parcel.createStringArrayList();
            int iconId = parcel.readInt();
            int titleId = parcel.readInt();
            int name = parcel.readInt();
            int colorBackgroundId = parcel.readInt();
            int noFileStringId = parcel.readInt();
            Integer iconFileId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Reads the count that writeToParcel wrote and pre-sizes the list to it. It then
            // decodes exactly that many DocFiles before reading the trailing isLoad flag.
            int fileCount = parcel.readInt();
            ArrayList<DocFile> files = new ArrayList<>(fileCount);
            for (int index = 0; index != fileCount; index++) {
                files.add(DocFile.CREATOR.createFromParcel(parcel));
            }
            boolean isLoad = parcel.readInt() != 0;
            return new DocType(id, extensionFile, iconId, titleId, name, colorBackgroundId, noFileStringId,
                    iconFileId, files, isLoad);
        }

        @Override
        public DocType[] newArray(int size) {
            return new DocType[size];
        }
    }
}
