package app.bitmask;

import android.annotation.SuppressLint;

/**
 * Helper for bitmasks.
 */
public class BitMasks {

    /**
     * Shortcut for <code>value & 0xf</code>
     *
     * @param value main value to mask
     * @return masked value - 0000 xxxx
     */
    @SuppressLint("WrongConstant")
    public static int maskLowNibble(int value) {
        // Keeps bits 0 to 3 only, giving 0 to 15 even for negatives: 0x2B gives 11, and -1 gives
        // 15.
        return value & 0xf;
    }

}
