/*
 * Provides Clover colours, typography and shapes to Compose descendants through static composition
 * locals. CloverThemeContent picks the colours, derives typography from Material 3, provides all
 * three locals and then wraps content in MaterialTheme. The getters read the nearest provided
 * values.
 */
package app.theme2

import androidx.compose.material3.MaterialTheme

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object CloverTheme {

    /**
     * With no provider, colours fall back to the dark scheme.
     */
    val localColors = staticCompositionLocalOf { defaultColors() }

    // Has no default value; it is always provided by CloverThemeContent.
    val localTypography = staticCompositionLocalOf { defaultTypography() }
    val localShapes = staticCompositionLocalOf { defaultShapes() }

    // The values of the nearest CloverThemeContent, as CloverThemeAccessor gives them.
    val colors: CloverColors
        @Composable get() = localColors.current

    val typography: CloverTypography
        @Composable get() = localTypography.current

    val shapes: CloverShape
        @Composable get() = localShapes.current

    /**
     * An explicit colors argument overrides darkTheme; by default, darkTheme false gives
     * lightColors.
     */
    @Composable
    fun CloverThemeContent(
        darkTheme: Boolean = false,
        colors: CloverColors = if (darkTheme) CloverColorSchemes.darkColors() else CloverColorSchemes.lightColors(),
        shapes: CloverShape = CloverShapes.defaultShapes(),
        content: @Composable () -> Unit,
    ) {
        // Read outside the inner MaterialTheme, so this comes from an enclosing MaterialTheme or
        // from Material's defaults.
        val m3Typography = MaterialTheme.typography
        val typography = remember(m3Typography) { CloverTypographies.fromM3(m3Typography) }
        CompositionLocalProvider(
            localColors provides colors,
            localTypography provides typography,
            localShapes provides shapes,
        ) {
            MaterialTheme(content = {
                content()

            })
        }
    }


    private fun defaultColors(): CloverColors {
        return CloverColorSchemes.darkColors()
    }

    /**
     * Any typography read without a CloverThemeContent above therefore fails with this exception.
     */
    private fun defaultTypography(): CloverTypography {
        throw IllegalStateException("CloverTypography is not provided")
    }
    private fun defaultShapes(): CloverShape {
        return CloverShapes.defaultShapes()
    }
}
