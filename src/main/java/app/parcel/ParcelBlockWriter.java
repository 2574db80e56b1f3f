/*
 * Writes keyed blocks into an Android Parcel, each starting with a header of a length int and a
 * key int. writeKey records where each header begins in offsets and patches in the previous
 * block's length once the next key starts. containsKey reads the same headers forward from
 * position, stopping when it meets the key or passes it in string order. openSub makes a nested
 * writer over the same parcel that shares the three caches and adds two spaces to prefix.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.IntMap;
import app.text.TextFormatter;

public final class ParcelBlockWriter extends ParcelWriter {
    public final int end;
    public final Parcel parcel;
    public final String prefix;
    public final int start;
    /**
     * Maps each written key to the parcel offset of its length int, so writeKey can seek back and
     * patch that length.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Offset of the next header that containsKey will read; it starts at start and moves forward
     * by each block's stored length.
     */
    public int position;
    /**
     * Key of the block being written, or -1 before the first writeKey call, so the first call has
     * no length to patch.
     */
    public int currentKey = -1;
    /**
     * Last key read by containsKey; -1 until a header has been read.
     */
    public int nextKey = -1;

    public ParcelBlockWriter(Parcel parcel, int start, int end, String prefix, IntMap readCache, IntMap writeCache, IntMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    /**
     * Covers the parcel from its current data position to its data size, with an empty prefix and
     * new caches.
     */
    public ParcelBlockWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IntMap(), new IntMap(), new IntMap());
    }

    @Override
    public final ParcelBlockWriter openSub() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        // If nothing has been read yet, the sub-writer keeps this writer's end; otherwise its end
        // is the offset already reached.
        int subEnd = position == this.start ? this.end : position;
        String subPrefix = TextFormatter.concat(new StringBuilder(), this.prefix, "  ");
        return new ParcelBlockWriter(parcel, dataPosition, subEnd, subPrefix, this.readCache, this.writeCache, this.classCache);
    }

    // Walks the [length][key] block headers until the key is found or passed.
    @Override
    public final boolean containsKey(int i) {
        while (true) {
            if (this.position >= this.end) {
                if (this.nextKey == i) {
                    return true;
                }
                return false;
            }
            int i2 = this.nextKey;
            if (i2 == i) {
                return true;
            }
            // Keys are compared as decimal strings, so the scan relies on blocks being ordered
            // that way: looking for 5 past key 10 stops because "10" sorts before "5"? No, "10" <
            // "5", so the scan goes on, while key 7 then stops it.
            if (String.valueOf(i2).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            this.nextKey = this.parcel.readInt();
            // The stored length includes the 8-byte header, so adding it lands on the next header.
            this.position += readInt;
        }
    }

    // Patches the length of the previous block, then starts a new [length][key] header.
    @Override
    public final void writeKey(int integer) {
        int i = this.currentKey;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (i >= 0) {
            int i2 = sparseIntArray.get(i);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i2);
            // The length counts from the header start, so a header at 100 with the parcel now at
            // 140 gets 40.
            parcel.writeInt(dataPosition - i2);
            parcel.setDataPosition(dataPosition);
        }
        this.currentKey = integer;
        sparseIntArray.put(integer, parcel.dataPosition());
        // Placeholder length; it is only filled in when the next writeKey call patches it.
        parcel.writeInt(0);
        parcel.writeInt(integer);
    }
}
