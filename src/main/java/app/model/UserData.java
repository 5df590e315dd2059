/*
 * Parcelable record of app opens: whether this is the first open, the first and current open times
 * in milliseconds, and an open count. Records are compared and hashed by all four fields, which
 * are written in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class UserData implements Parcelable {
    public final boolean isFirstOpenApp;
    public final long firstOpenTime;
    public final long currentOpenTime;
    public final int countOpen;
    public final static Creator<UserData> CREATOR = new ParcelCreator(18);

    public UserData(boolean isFirstOpenApp, long firstOpenTime, long currentOpenTime, int countOpen) {
        this.isFirstOpenApp = isFirstOpenApp;
        this.firstOpenTime = firstOpenTime;
        this.currentOpenTime = currentOpenTime;
        this.countOpen = countOpen;

    }

    // Set bits in mask mark the arguments that fall back to their defaults.
    public UserData(int count, int mask, long firstOpen) {
        isFirstOpenApp = (mask & 1) != 0;
        firstOpenTime = (mask & 2) != 0 ? System.currentTimeMillis() : firstOpen;
        // currentOpenTime always comes from a separate clock read, so with bit 2 set the two times
        // can differ if the clock ticks between the calls.
        currentOpenTime = System.currentTimeMillis();
        countOpen = (mask & 8) != 0 ? 0 : count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserData)) return false;

        UserData that = (UserData) other;

        if (isFirstOpenApp != that.isFirstOpenApp) return false;
        if (firstOpenTime != that.firstOpenTime) return false;
        if (currentOpenTime != that.currentOpenTime) return false;
        return countOpen == that.countOpen;
    }

    @Override
    public int hashCode() {
        int result = isFirstOpenApp ? 1231 : 1237;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, as Long.hashCode
        // does.
        result = 31 * result + (int) (firstOpenTime ^ (firstOpenTime >>> 32));
        result = 31 * result + (int) (currentOpenTime ^ (currentOpenTime >>> 32));
        result = 31 * result + countOpen;
        return result;
    }

    @Override
    public String toString() {
        return "UserData(isFirstOpenApp=" + isFirstOpenApp + ", firstOpenTime=" + firstOpenTime + ", currentOpenTime=" + currentOpenTime + ", countOpen=" + countOpen + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The boolean goes out as an int, 1 or 0, and the fields follow in declaration order,
        // which any reader must match.
        dest.writeInt(isFirstOpenApp ? 1 : 0);
        dest.writeLong(firstOpenTime);
        dest.writeLong(currentOpenTime);
        dest.writeInt(countOpen);
    }
}
