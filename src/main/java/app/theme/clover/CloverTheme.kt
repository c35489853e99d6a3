/*
 * Exposes the colors, shapes and typography currently provided in the composition; each getter
 * only reads a composition local, so it must be called from composable code.
 */
package app.theme.clover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object CloverTheme {
    val colors: CloverColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val shapes: CloverShape
        @Composable
        @ReadOnlyComposable
        get() = LocalShapes.current

    val typography: CloverTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
