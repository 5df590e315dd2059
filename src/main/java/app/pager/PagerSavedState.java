/*
 * Saves a pager's current position and a nested Parcelable state on top of the superclass's saved
 * state, so it can be written to a Parcel and rebuilt from one.
 */
package app.pager;

import state.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class PagerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator(14);

    public int position;
    public Parcelable state;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // A null loader falls back to this class's own loader before the nested Parcelable is
        // read.
        if (loader == null) {
            loader = getClass().getClassLoader();
        }
        position = source.readInt();
        state = source.readParcelable(loader);
    }

    @Override
    public String toString() {
        return "FragmentPager.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " position=" + position + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order matters: the Parcel constructor reads the int position and then the Parcelable,
        // right after the superclass data, so both sides must keep this sequence.
        dest.writeInt(position);
        dest.writeParcelable(state, flags);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }
}
