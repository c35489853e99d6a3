package app.resources

/**
 * Drawable ids of the assistant's icons.
 */
object ResourceIcons {
    val link: Int = R.drawable.ic_link
}
