/*
 * Holds one document entry: its path and display name, timestamps, favorite, selection and label
 * state, a type id and a password, and carries it between Android components as a Parcelable.
 * Instances come from the full constructor, the masked constructor that fills in defaults, copy,
 * or CREATOR when a Parcel is read. equals and hashCode cover every field, so two entries match
 * only when all fifteen values agree. writeToParcel and Creator.createFromParcel must keep the
 * same field order, because the Parcel stores no field names.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class DocFile implements Parcelable {
    /**
     * Android finds this field by name to rebuild DocFile objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DocFile> CREATOR = new Creator();
    private String file;
    private String fileName;
    private long createTime;
    private long accessTime;
    /**
     * May be null. In a Parcel it is preceded by a 0/1 presence flag, and timeModified is written
     * the same way.
     */
    private Integer iconSource;
    private boolean isFavorite;
    private boolean isSelected;
    private int idType;
    private boolean isShowFavorite;
    private Integer timeModified;

    private boolean isLabel;

    private int labelStringId;
    private long timeFavorite;
    private boolean isNewFileAdded;
    private String password;

    /**
     * Every other way of building a DocFile ends here, so all fifteen fields are always assigned.
     * isShowFavorite, timeModified and isNewFileAdded have no setters in this class and change
     * only when a new instance is built.
     */
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource,
                   boolean isFavorite, boolean isSelected, int idType, boolean isShowFavorite, Integer timeModified,
                   boolean isLabel, int labelStringId, long timeFavorite, boolean isNewFileAdded, String password) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(password, "password");
        this.file = file;
        this.fileName = fileName;
        this.createTime = createTime;
        this.accessTime = accessTime;
        this.iconSource = iconSource;
        this.isFavorite = isFavorite;
        this.isSelected = isSelected;
        this.idType = idType;
        this.isShowFavorite = isShowFavorite;
        this.timeModified = timeModified;
        this.isLabel = isLabel;
        this.labelStringId = labelStringId;
        this.timeFavorite = timeFavorite;
        this.isNewFileAdded = isNewFileAdded;
        this.password = password;
    }

    // Bits of defaultsMask replace iconSource, isFavorite, isShowFavorite and timeModified with their defaults
    public DocFile(String file, String fileName, long createTime, long accessTime, Integer iconSource, boolean isFavorite,
                   int idType, boolean isShowFavorite, Integer timeModified, int defaultsMask) {
        // For example, defaultsMask 0x30 sets bits 0x10 and 0x20, so iconSource becomes null and
        // isFavorite becomes false, while isShowFavorite and timeModified keep the values passed
        // in; a mask of 0 keeps all four. Whatever the mask, isSelected, isLabel and
        // isNewFileAdded start false, labelStringId and timeFavorite start at zero, and password
        // starts empty.
        this(file, fileName, createTime, accessTime, (defaultsMask & 0x10) != 0 ? null : iconSource,
                (defaultsMask & 0x20) != 0 ? false : isFavorite, false, idType,
                (defaultsMask & 0x100) != 0 ? true : isShowFavorite, (defaultsMask & 0x200) != 0 ? null : timeModified,
                false, 0, 0L, false, "");
    }

    /**
     * Builds a new instance field by field through the full constructor, so later setter calls on
     * either object do not affect the other. The fields are Strings, Integers and primitives, none
     * of which can be changed in place.
     */
    public static DocFile copy(DocFile docFile) {
        String file = docFile.file;
        String fileName = docFile.fileName;
        long createTime = docFile.createTime;
        long accessTime = docFile.accessTime;
        Integer iconSource = docFile.iconSource;
        boolean isFavorite = docFile.isFavorite;
        boolean isSelected = docFile.isSelected;
        int idType = docFile.idType;
        boolean isShowFavorite = docFile.isShowFavorite;
        Integer timeModified = docFile.timeModified;
        boolean isLabel = docFile.isLabel;
        int labelStringId = docFile.labelStringId;
        long timeFavorite = docFile.timeFavorite;
        boolean isNewFileAdded = docFile.isNewFileAdded;
        String password = docFile.password;
        return new DocFile(file, fileName, createTime, accessTime, iconSource, isFavorite, isSelected,
                idType, isShowFavorite, timeModified, isLabel, labelStringId, timeFavorite, isNewFileAdded, password);
    }

    public final long getAccessTime() {
        return this.accessTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getFile() {
        return this.file;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final Integer getIconSource() {
        return this.iconSource;
    }

    public final int getIdType() {
        return this.idType;
    }

    public final int getLabelStringId() {
        return this.labelStringId;
    }
    public final long getTimeFavorite() {
        return this.timeFavorite;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isLabel() {
        return this.isLabel;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Every setter here writes a field that equals and hashCode read. Changing an instance that
     * sits in a HashSet, or serves as a HashMap key, leaves it filed under its old hash.
     */
    public final void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setFile(String file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setLabel(boolean isLabel) {
        this.isLabel = isLabel;
    }

    public final void setLabelStringId(int labelStringId) {
        this.labelStringId = labelStringId;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTimeFavorite(long timeFavorite) {
        this.timeFavorite = timeFavorite;
    }

    // The path and the name under the names that the lists, the index and the stores use.
    public final String getPath() {
        return this.file;
    }

    public final void setPath(String path) {
        setFile(path);
    }

    public final String getName() {
        return this.fileName;
    }

    public final void setName(String name) {
        setFileName(name);
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    /**
     * Compares all fifteen fields in declaration order and returns false at the first difference.
     * Object fields go through j_2.a and primitives through ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocFile)) {
            return false;
        }
        DocFile docFile = (DocFile) other;
        if (!Intrinsics.areEqual(this.file, docFile.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, docFile.fileName)) {
            return false;
        }
        if (this.createTime != docFile.createTime) {
            return false;
        }
        if (this.accessTime != docFile.accessTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconSource, docFile.iconSource)) {
            return false;
        }
        if (this.isFavorite != docFile.isFavorite) {
            return false;
        }
        if (this.isSelected != docFile.isSelected) {
            return false;
        }
        if (this.idType != docFile.idType) {
            return false;
        }
        if (this.isShowFavorite != docFile.isShowFavorite) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeModified, docFile.timeModified)) {
            return false;
        }
        if (this.isLabel != docFile.isLabel) {
            return false;
        }
        if (this.labelStringId != docFile.labelStringId) {
            return false;
        }
        if (this.timeFavorite != docFile.timeFavorite) {
            return false;
        }
        if (this.isNewFileAdded != docFile.isNewFileAdded) {
            return false;
        }
        return Intrinsics.areEqual(this.password, docFile.password);
    }

    /**
     * Folds in the same fifteen fields that equals checks, multiplying the running value by 31
     * before each one, so equal objects always get equal hashes. A field added to one of the two
     * methods must be added to the other. file, fileName and password must be non-null here,
     * because their hashCode is called directly.
     */
    @Override
    public final int hashCode() {
        int result = this.file.hashCode();
        result = result * 31 + this.fileName.hashCode();
        // A long is folded to an int by XOR-ing its high 32 bits into its low 32 bits. For
        // example, createTime 0x100000005 gives high part 1, and the low word becomes 5 ^ 1 = 4.
        result = result * 31 + ((int) (this.createTime ^ (this.createTime >>> 32)));
        result = result * 31 + ((int) (this.accessTime ^ (this.accessTime >>> 32)));
        result = result * 31 + (this.iconSource != null ? this.iconSource.hashCode() : 0);
        // 1231 for true and 1237 for false are the values Boolean.hashCode uses.
        result = result * 31 + (this.isFavorite ? 1231 : 1237);
        result = result * 31 + (this.isSelected ? 1231 : 1237);
        result = result * 31 + this.idType;
        result = result * 31 + (this.isShowFavorite ? 1231 : 1237);
        result = result * 31 + (this.timeModified != null ? this.timeModified.hashCode() : 0);
        result = result * 31 + (this.isLabel ? 1231 : 1237);
        result = result * 31 + this.labelStringId;
        result = result * 31 + ((int) (this.timeFavorite ^ (this.timeFavorite >>> 32)));
        result = result * 31 + (this.isNewFileAdded ? 1231 : 1237);
        result = result * 31 + this.password.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DocFile(file=" + this.file + ", fileName=" +
                this.fileName + ", createTime=" +
                this.createTime + ", accessTime=" +
                this.accessTime + ", iconSource=" +
                this.iconSource + ", isFavorite=" +
                this.isFavorite + ", isSelected=" +
                this.isSelected + ", idType=" +
                this.idType + ", isShowFavorite=" +
                this.isShowFavorite + ", timeModified=" +
                this.timeModified + ", isLabel=" +
                this.isLabel + ", labelStringId=" +
                this.labelStringId + ", timeFavorite=" +
                this.timeFavorite + ", isNewFileAdded=" +
                this.isNewFileAdded + ", password=" + this.password + ")";
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order: Strings with writeString, longs with writeLong and
     * booleans as 1 or 0 ints. createFromParcel reads in exactly this sequence, so reordering,
     * adding or removing a write without the same change there shifts every later read.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.file);
        dest.writeString(this.fileName);
        dest.writeLong(this.createTime);
        dest.writeLong(this.accessTime);
        // A nullable Integer takes a presence int first: null writes only 0, and a value writes 1
        // and then the value. For example, iconSource 7 writes 1, 7. timeModified uses the same
        // pattern below.
        if (this.iconSource == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.iconSource);
        }
        dest.writeInt(this.isFavorite ? 1 : 0);
        dest.writeInt(this.isSelected ? 1 : 0);
        dest.writeInt(this.idType);
        dest.writeInt(this.isShowFavorite ? 1 : 0);
        if (this.timeModified == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.timeModified);
        }
        dest.writeInt(this.isLabel ? 1 : 0);
        dest.writeInt(this.labelStringId);
        dest.writeLong(this.timeFavorite);
        dest.writeInt(this.isNewFileAdded ? 1 : 0);
        dest.writeString(this.password);
    }

    /**
     * Reverses writeToParcel by reading each field in the same order and type, then hands all
     * fifteen to the full constructor.
     */
    public static final class Creator implements Parcelable.Creator<DocFile> {
        @Override
        public DocFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String file = parcel.readString();
            String fileName = parcel.readString();
            long createTime = parcel.readLong();
            long accessTime = parcel.readLong();
            // Reads the presence flag and, only when it is non-zero, a second int. The two reads
            // must happen in this order to stay aligned with writeToParcel.
            Integer iconSource = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            boolean isFavorite = parcel.readInt() != 0;
            boolean isSelected = parcel.readInt() != 0;
            int idType = parcel.readInt();
            boolean isShowFavorite = parcel.readInt() != 0;
            // Same flag-then-value pattern as iconSource, with the test written the other way
            // round.
            Integer timeModified = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            boolean isLabel = parcel.readInt() != 0;
            int labelStringId = parcel.readInt();
            long timeFavorite = parcel.readLong();
            boolean isNewFileAdded = parcel.readInt() != 0;
            String password = parcel.readString();
            return new DocFile(file, fileName, createTime, accessTime, iconSource, isFavorite, isSelected, idType,
                    isShowFavorite, timeModified, isLabel, labelStringId, timeFavorite, isNewFileAdded, password);
        }

        @Override
        public DocFile[] newArray(int size) {
            return new DocFile[size];
        }
    }
}
