package theme3

/**
 * One theme: its text colors, background scheme and tint set.
 */
data class Theme(
    val text: TypeColors,
    val scheme: BackgroundColors,
    val themeSet: ThemeColors,
)
