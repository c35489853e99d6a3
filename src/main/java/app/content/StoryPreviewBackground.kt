package app.content

/**
 * color is required, while imageUri and lottieUri may each be null.
 */
data class StoryPreviewBackground(
    val color: String,
    val imageUri: String?,
    val lottieUri: String?
)
