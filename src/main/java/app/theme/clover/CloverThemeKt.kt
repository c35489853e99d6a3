/*
 * Defines the theme composition locals and the composable that installs them. CloverTheme builds
 * its typography from the enclosing Material typography, provides all three values, then wraps
 * content in MaterialTheme.
 */
package app.theme.clover

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Falls back to light colors when read outside any CloverTheme.
 */
val LocalColors = staticCompositionLocalOf {CloverColorSchemes.lightColors()}

// Has no default: CloverTheme always provides it
val LocalTypography = staticCompositionLocalOf<CloverTypography> {
    // Reading it without a provider throws IllegalStateException at composition time.
    error("CloverTypography is not provided")
}

val LocalShapes = staticCompositionLocalOf{CloverShapeDefaults.defaultShape()}

@Composable
fun CloverTheme(
    darkTheme: Boolean = false,
    colors: CloverColors = if (darkTheme) CloverColorSchemes.darkColors()
    else CloverColorSchemes.lightColors(),
    shapes: CloverShape = CloverShapeDefaults.defaultShape(),
    content: @Composable () -> Unit
) {
    val m3Typography = MaterialTheme.typography
    // Rebuilds the typography only when the Material typography key changes, not on every
    // recomposition.
    val typography = remember(m3Typography) { create(m3Typography) }

    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes
    ) {
        MaterialTheme {
            content()
        }
    }
}
