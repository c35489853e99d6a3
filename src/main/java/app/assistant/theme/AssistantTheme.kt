/*
 * Passes a palette and typography down the composition through static composition locals. Code
 * reads them back through the AssistantTheme object getters. When no provider is present, reads
 * fall back to the light palette and default typography.
 */
package app.assistant.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

object AssistantTheme {
    val colors: AssistantColors
        @Composable get() = LocalColorScheme.current

    val typography: AssistantTypography
        @Composable get() = LocalTypography.current
}

// Local composition keys for accessing theme values deep in the tree
val LocalColorScheme = staticCompositionLocalOf { defaultColorScheme() }
val LocalTypography = staticCompositionLocalOf { defaultTypography() }

/**
 * The colors parameter defaults from isLight, so passing explicit colors makes isLight have no
 * effect.
 */
@Composable
fun AssistantTheme(
    isLight: Boolean = true,
    colors: AssistantColors = if (isLight) lightColors() else darkColors(),
    typography: AssistantTypography = AssistantTypography(),
    content: @Composable () -> Unit
) {
    // Both locals are provided outside MaterialTheme, which is called without arguments. Material
    // components therefore use Material's default scheme, not this palette.
    CompositionLocalProvider(
        LocalColorScheme provides colors,
        LocalTypography provides typography
    ) {
        MaterialTheme {
            content()
        }
    }
}

// Default color scheme
private fun defaultColorScheme(): AssistantColors = lightColors()

// Default typography
private fun defaultTypography(): AssistantTypography = AssistantTypography()
