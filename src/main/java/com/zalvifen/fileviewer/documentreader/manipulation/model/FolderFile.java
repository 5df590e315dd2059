/*
 * One of the fixed output folders on the tools screen: its icon, its title string, its type, the
 * extensions that it lists (lower case, no dot), its path and the number of entries counted in
 * it. Passed to FolderFragment as a Parcelable under bundle_folder_file.
 */
package com.zalvifen.fileviewer.documentreader.manipulation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FolderFile implements Parcelable {
    public enum Type {
        PDF, WORD, EXCEL, POWERPOINT, TXT, IMAGE, ZIP
    }

    public static final Parcelable.Creator<FolderFile> CREATOR = new Parcelable.Creator<FolderFile>() {
        @Override
        public FolderFile createFromParcel(Parcel parcel) {
            return new FolderFile(parcel.readInt(), parcel.readInt(), Type.valueOf(parcel.readString()),
                    parcel.createStringArrayList(), parcel.readString(), parcel.readInt());
        }

        @Override
        public FolderFile[] newArray(int size) {
            return new FolderFile[size];
        }
    };

    private final int icon;
    private final int titleRes;
    private final Type type;
    private final ArrayList<String> extensions;
    private final String path;
    private int count;

    public FolderFile(int icon, int titleRes, Type type, ArrayList<String> extensions, String path, int count) {
        this.icon = icon;
        this.titleRes = titleRes;
        this.type = type;
        this.extensions = extensions;
        this.path = path;
        this.count = count;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final Type getType() {
        return type;
    }

    public final ArrayList<String> getExtensions() {
        return extensions;
    }

    public final String getPath() {
        return path;
    }

    public final int getCount() {
        return count;
    }

    public final void setFileCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeInt(titleRes);
        dest.writeString(type.name());
        dest.writeStringList(extensions);
        dest.writeString(path);
        dest.writeInt(count);
    }
}
