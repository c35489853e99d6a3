package fe

/**
 * A special theme that the theme banner promotes, known by its theme name.
 */
data class ThemePromotion(val themeName: String)
