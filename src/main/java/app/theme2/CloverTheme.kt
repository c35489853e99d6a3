package app.theme2

import a1.j1_2
import a1.k1_2

import d1.g0_2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object CloverTheme {

    val localColors = g0_2.j { defaultColors() }

    // Has no default value; it is always provided by CloverThemeContent.
    val localTypography = g0_2.j { defaultTypography() }
    val localShapes = g0_2.j { defaultShapes() }

    @Composable
    fun CloverThemeContent(
        darkTheme: Boolean = false,
        colors: CloverColors = if (darkTheme) CloverColorSchemes.lightColors() else CloverColorSchemes.darkColors(),
        shapes: CloverShape = CloverShapes.defaultShapes(),
        content: @Composable () -> Unit,
    ) {
        // The typography is rebuilt only when m3Typography changes, which avoids re-running fromM3
        // on every recomposition.
        val m3Typography = j1_2.a.d()
        val typography = remember(m3Typography) { CloverTypographies.fromM3(m3Typography) }
        // Colors, typography and shapes are provided in a single call, so content always sees all
        // three together.
        g0_2.d(
            localColors.d(colors),
            localTypography.d(typography),
            localShapes.d(shapes),
        ) {
            k1_2(content = {
                content()

            })
        }
    }


    /**
     * With no provider, colors come from the dark scheme.
     */
    private fun defaultColors(): CloverColors {
        return CloverColorSchemes.darkColors()
    }

    /**
     * Reaching this means typography was read without CloverThemeContent above it.
     */
    private fun defaultTypography(): CloverTypography {
        throw IllegalStateException("CloverTypography is not provided")
    }
    private fun defaultShapes(): CloverShape {
        return CloverShapes.defaultShapes()
    }
}
