/*
 * Defines the app's color themes, each with the name analytics reports, and the subset that counts
 * as dark.
 */
package onboarding7

/**
 * The app's color themes. Profiles store the ordinal, so new entries go at the end.
 */
enum class ThemeType(
    val analyticsName: String
) {
    LIGHT("Standard"),
    DARK("Dark"),
    PARIS_LIGHT("ParisLight"),
    PARIS_DARK("ParisDark"),
    PASTEL_PINK("PastelPink"),
    PASTEL_BLUE("PastelBlue"),
    BERRY_LIGHT("BerryLight"),
    BERRY_DARK("BerryDark"),
    TROPICS_LIGHT("TropicsLight"),
    TROPICS_DARK("TropicsDark"),
    HALLOWEEN_LIGHT("HalloweenLight"),
    HALLOWEEN_DARK("HalloweenDark"),
    CHRISTMAS_LIGHT("ChristmasLight"),
    CHRISTMAS_DARK("ChristmasDark"),
    GO_GIRL_LIGHT("GoGirlLight"),
    GO_GIRL_DARK("GoGirlDark");

    companion object {
        /**
         * AppTheme.isDark checks membership in this list, so a new dark entry must also be added
         * here or isDark reports false for it.
         */
        val darkThemes: List<ThemeType> = listOf(
            DARK, PARIS_DARK, BERRY_DARK, TROPICS_DARK, HALLOWEEN_DARK, CHRISTMAS_DARK, GO_GIRL_DARK
        )
    }
}
