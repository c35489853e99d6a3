package image

/** How an image is cut. */
enum class ImageShape {
    CIRCLE,
}
