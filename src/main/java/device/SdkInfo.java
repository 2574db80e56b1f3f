package device;

/**
 * The CRC-8 lookup table (polynomial 0x07, most significant bit first) that header checks read, under the name
 * these callers use.
 */
public final class SdkInfo {
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crc8Table[i] = crc;
        }
    }

    private SdkInfo() {
    }
}
