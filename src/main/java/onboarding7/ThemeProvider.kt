package onboarding7

interface ThemeProvider {
    fun getTheme(): AppTheme
    fun setTheme(themeType: ThemeType)
}
