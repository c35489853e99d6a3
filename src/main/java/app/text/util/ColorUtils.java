package app.text.util;

public abstract class ColorUtils {

    /**
     * Creates a color with alpha component based on a base color and a alpha argument
     *
     * @param color the base color
     * @param alpha the alpha component between 0 and 255
     * @return The color with alpha
     */

    public static int withAlpha(int color, int alpha) {
        // Only the low 8 bits of alpha survive the shift: 0xFF336699 with alpha 0x80 gives
        // 0x80336699, and alpha 256 gives 0x00336699.
        return (color & 0xffffff) | (alpha << 24);
    }
}
