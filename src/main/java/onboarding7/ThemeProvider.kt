/*
 * Supplies and changes the theme; currentTheme reports isDark through getTheme.
 */
package onboarding7

import app.dradario.ThemeSource

interface ThemeProvider : ThemeSource {
    fun getTheme(): AppTheme
    fun setTheme(themeType: ThemeType)
    fun isDarkTheme(): Boolean = getTheme().isDark
    override fun currentTheme(): Boolean = isDarkTheme()
}
