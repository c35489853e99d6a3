/*
 * Builds a sixteen-entry character table once at class load and uses it to turn byte arrays into
 * two-character-per-byte text, high nibble first.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.u_2;
import text.CharsetHolder;

public abstract class HexUtils {

    /**
     * Indexed by a 4-bit value 0..15; filled only by the static block below.
     */
    public static final char[] nibbleChars;

    static {
        byte[] bytes = new byte[]{48, 19, -122, 49, -84, 61, 50, -100, -64, -9, 51, 43, 106, -71, 52, 99, 65, -92, 53, -57, -16, 54, 43, -70, 15, 55, 58, -19, -103, 56, 99, -5, 13, 122, 57, -70, 26, -115, 97, 70, 81, 63, 98, 84, 127, 60, 99, -15, 106, 100, 25, -53, 27, 101, -60, -24, -117, -120, 102, -65, 28, 105};
        Integer small = 3;
        Integer small2 = 2;
        // Each step is added to the index returned by ByteCodec.addByte, choosing which bytes of
        // the table are kept.
        List steps = u_2.r(new Integer[]{small2, small2, small, small, small, small2, small, small, 4, small, small, small, small2, small, 4, small});
        ArrayList<Byte> decoded = new ArrayList<>();
        int i = 0;
        int stepIndex = 0;
        // Takes one byte, then skips ahead by the next step in the list
        while (i < 62) {
            i = ByteCodec.addByte(bytes[i], decoded, i, 1);
            if (stepIndex < steps.size()) {
                i += ((Number) steps.get(stepIndex)).intValue();
                stepIndex++;
            }
        }
        // The collected bytes become a string in CharsetHolder.DEFAULT, whose characters form the
        // nibble table.
        nibbleChars = new String(u_2.r1(decoded), CharsetHolder.DEFAULT).toCharArray();
    }

    public static final String toHex(byte[] bytes) {
        int length = bytes.length * 2;
        StringBuilder sb = new StringBuilder(length);
        for (byte b : bytes) {
            // Masking with 255 keeps negative bytes in 0..255, so the shift and mask below always
            // yield indexes 0..15; b=-1 gives 255, both indexes 15.
            int i = b & 255;
            sb.append(nibbleChars[i >> 4]);
            sb.append(nibbleChars[i & 15]);
        }
        // An empty array yields an empty string; a null array throws on bytes.length.
        return sb.toString();
    }
}
