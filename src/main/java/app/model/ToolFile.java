/*
 * Immutable Parcelable describing a tool entry: an icon id, a display name and its PdfTool type,
 * with value equality over all three.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class ToolFile implements Parcelable {
    public final int icon;
    public final String name;
    public final PdfTool type;
    public final static Creator<ToolFile> CREATOR = new ParcelCreator(17);

    public ToolFile(int icon, String name, PdfTool type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolFile)) return false;

        ToolFile that = (ToolFile) other;

        if (icon != that.icon) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = icon;
        // name and type are dereferenced here, so a null in either would throw. Example: icon 1,
        // name hash h and type hash t give (31*1 + h)*31 + t.
        result = 31 * result + name.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ToolFile(icon=" + icon + ", name=" + name + ", type=" + type + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Fields are written as icon, name, then the tool's enum name; because a Parcel is read
        // sequentially, any reader must take them back in that same order.
        dest.writeInt(icon);
        dest.writeString(name);
        dest.writeString(type.name());
    }
}
