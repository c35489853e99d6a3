package app.theme2

import androidx.compose.runtime.Composable
import onboarding7.ThemeType

/**
 * Applies the Clover theme for the user's theme type: dark colours for the dark types, light
 * otherwise.
 */
@Composable
fun CloverTheme(theme: ThemeType, content: @Composable () -> Unit) {
    CloverTheme.CloverThemeContent(darkTheme = theme in ThemeType.darkThemes, content = content)
}

/**
 * Applies the Clover theme in its dark or light colours.
 */
@Composable
fun CloverTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    CloverTheme.CloverThemeContent(darkTheme = darkTheme, content = content)
}
