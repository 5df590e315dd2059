/*
 * Parcelable wrapper around a single FileAction, equal to another and hashed exactly as its
 * action.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class OptionItem implements Parcelable {
    public FileAction type;
    public final static Creator<OptionItem> CREATOR = new ParcelCreator(16);

    public OptionItem(FileAction type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OptionItem)) return false;
        // Enum constants are singletons, so == is enough to compare them.
        return type == ((OptionItem) other).type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return "Option(type=" + type + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the action's name is written, so the parcel holds one string; renaming a FileAction
        // constant changes it.
        dest.writeString(type.name());
    }
}
