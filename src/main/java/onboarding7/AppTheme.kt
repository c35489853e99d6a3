package onboarding7

/**
 * The theme in use, as ThemeProvider resolves it from the profile or the system setting.
 */
data class AppTheme(
    val themeType: ThemeType
) {
    val isDark: Boolean
        get() = themeType in ThemeType.darkThemes
}
