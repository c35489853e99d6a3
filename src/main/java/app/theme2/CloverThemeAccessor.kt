/*
 * Does the same three lookups as CloverTheme's getters; typography throws IllegalStateException
 * unless a CloverThemeContent encloses the caller.
 */
package app.theme2

import androidx.compose.runtime.Composable

object CloverThemeAccessor {
    val colors: CloverColors
        @Composable get() = CloverTheme.localColors.current

    val shapes: CloverShape
        @Composable get() = CloverTheme.localShapes.current

    val typography: CloverTypography
        @Composable get() = CloverTheme.localTypography.current
}
