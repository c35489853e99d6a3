package app.content

/**
 * color is required, while imageUri and lottieUri may each be null.
 */
data class DradeLixBackground(
    val color: String,
    val imageUri: String?,
    val lottieUri: String?
)
