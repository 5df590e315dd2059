/*
 * Parcelable filter that combines a sort direction, a sort key and a search text. Filters are
 * compared and hashed by all three values. Writing stores the two enum names and the text as
 * strings, and the shared ParcelCreator handles rebuilding.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcel.ParcelCreator;

public final class FileFilter2 implements Parcelable {
    public SortOrder sort;
    public SortType type;
    public String textSearch;
    public final static Creator<FileFilter2> CREATOR = new ParcelCreator(15);

    // Set bits in mask mark the arguments that fall back to their defaults.
    public FileFilter2(SortType sortType, int mask) {
        this(SortOrder.DES, (mask & 2) != 0 ? SortType.TIME : sortType, "");
    }

    public FileFilter2(SortOrder sort, SortType type, String textSearch) {
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(textSearch, "textSearch");
        this.sort = sort;
        this.type = type;
        this.textSearch = textSearch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileFilter2)) return false;

        FileFilter2 filter = (FileFilter2) other;
        if (sort != filter.sort) return false;
        if (type != filter.type) return false;
        if (!Intrinsics.areEqual(textSearch, filter.textSearch)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses all three fields in the same order as equals, so equal filters hash alike;
        // a null field would throw here.
        int result = sort.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + textSearch.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Filter(sort=" + sort + ", type=" + type + ", textSearch=" + textSearch + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Enums are written by name, so renaming a SortOrder or SortType constant changes what is
        // written.
        dest.writeString(sort.name());
        dest.writeString(type.name());
        dest.writeString(textSearch);
    }
}
