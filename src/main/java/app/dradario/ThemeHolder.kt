/*
 * Contract for objects exposing a settings item and accepting theme changes.
 */
package app.dradario

interface ThemeHolder {
    val settings: DradarioItem
    fun setTheme(themeType: Theme)
}
