/*
 * Parcel creator of the saved pager state: kind 14 rebuilds a PagerSavedState, with the class
 * loader that the restoring view hands in (or none).
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<PagerSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new PagerSavedState(source, loader);
    }

    @Override
    public PagerSavedState createFromParcel(Parcel source) {
        return new PagerSavedState(source, null);
    }

    @Override
    public PagerSavedState[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
