package app.dradario

/**
 * Tells a screen which theme is in use. ThemeProvider is one.
 */
interface ThemeSource {
    /**
     * Whether the theme in use is dark: what RestoreDataDialogFragment.newInstance takes.
     */
    fun currentTheme(): Boolean
}
