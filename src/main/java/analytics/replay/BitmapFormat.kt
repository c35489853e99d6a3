package analytics.replay

/**
 * Bitmap pixel configuration.
 */
enum class BitmapFormat {
    ARGB_8888,
    /**
     * RGB_565 has no alpha channel and takes 2 bytes per pixel, against 4 for ARGB_8888.
     */
    RGB_565,
}
