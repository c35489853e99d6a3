package onboarding7

interface ThemeProvider {
    fun getTheme(): AppTheme
    fun setTheme(themeType: ThemeType)
    fun isDarkTheme(): Boolean = getTheme().isDark
}
