/*
 * Stores keyed entries in a Parcel and finds them again; each entry is a size int, a key int, then
 * its value. Writing calls i once per key. It writes a zero placeholder size and the key, and
 * records in offsets where the size sits. It then patches the previous entry's size when the next
 * entry starts. Reading calls e with keys in ascending order and walks forward from position until
 * the key matches or is passed. a opens a nested table over the matched entry's bytes and shares
 * the three e_2 counters.
 */
package app.parcel;

import S.e_2;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.parcel.a_2;

/**
 * {@link a_2} over a {@link Parcel}.
 */
public final class ParcelKeyTable extends a_2 {

    public final Parcel parcel;

    public final int start, end;

    /**
     * Current read position in the parcel.
     */
    public int position;

    /**
     * Key of the most-recently-written entry. The value-size prefix for this entry has
     * not yet been patched in; it is patched when the next entry is started.
     * Sentinel is -1.
     */
    public int currentKey;

    /**
     * During reading, the key of the entry at the current {@link #position}. -1 if unknown.
     */
    public int readKey;

    /**
     * During writing, maps each key to the absolute byte offset (in the parcel) where
     * that entry's value-size prefix was written, so the prefix can be patched in later.
     */
    public final SparseIntArray offsets;

    public final String indent;

    public ParcelKeyTable(final Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new e_2(0),
                new e_2(0),
                new e_2(0));
    }

    @Override
    public ParcelKeyTable a() {
        final Parcel parcel = this.parcel;
        final int dataPosition = parcel.dataPosition();
        // After e matches, position already points past that entry, so the child runs from just
        // after the key to the entry's end. For example, a size written at 100 with value 40 gives
        // a child from 108 to 140. If nothing has been read, the child runs to this table's end.
        return new ParcelKeyTable(parcel, dataPosition,
                position == start ? end : position,
                indent + "  ",
                a,
                b,
                c);
    }

    public ParcelKeyTable(final Parcel parcel,
                          final int start,
                          final int end,
                          final String indent,
                          final e_2 depth,
                          final e_2 size,
                          final e_2 count) {
        super(depth, size, count);
        this.parcel = parcel;
        currentKey = -1;
        offsets = new SparseIntArray();
        readKey = -1;
        this.start = start;
        this.end = end;
        position = start;
        this.indent = indent;
    }

    @Override
    public boolean e(final int key) {
        while (position < end) {
            if (readKey == key) {
                return true;
            }
            // Keys are compared by their decimal strings, so 9 sorts after 10. Once the last key
            // read sorts after the one sought, the scan stops before reaching end.
            if (String.valueOf(readKey).compareTo(String.valueOf(key)) > 0) {
                break;
            }
            parcel.setDataPosition(position);
            final int size = parcel.readInt();
            readKey = parcel.readInt();
            position += size;
        }
        return readKey == key;
    }

    @Override
    public void i(final int key) {
        if (currentKey >= 0) { // Patch the last entry.
            final int dataPosition = offsets.get(currentKey);
            final Parcel parcel = this.parcel;
            final int position = parcel.dataPosition();
            parcel.setDataPosition(dataPosition);
            parcel.writeInt(position - dataPosition);
            parcel.setDataPosition(position);
        }
        currentKey = key;
        offsets.put(key, parcel.dataPosition());
        final Parcel parcel = this.parcel;
        parcel.writeInt(0);
        parcel.writeInt(key);// key
    }

}
