package bits;

import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Reads a byte array bit by bit, through ExoPlayer's ParsableBitArray.
 */
public final class BitReader {

    public final ParsableBitArray bits;

    /**
     * Reads the first limit bytes of data. The last two arguments are not used by the reader.
     */
    public BitReader(byte[] data, int limit, int unusedKind, byte unusedFill) {
        this.bits = new ParsableBitArray(data, limit);
    }

    public int readBits(int numBits) {
        return bits.readBits(numBits);
    }

    /** Moves to the given position, in bits. */
    public void setPosition(int position) {
        bits.setPosition(position);
    }

    /** The whole bytes read so far. */
    public int getByteOffset() {
        return bits.getPosition() / 8;
    }

    /** The bits read of the current byte. */
    public int getBitOffset() {
        return bits.getPosition() % 8;
    }
}
