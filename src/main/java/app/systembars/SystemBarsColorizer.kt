/*
 * Contract for colouring the status and navigation bars, with a default method that applies one
 * colour to both bars.
 */
package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

internal interface SystemBarsColorizer {

    /**
     * The darkIcons default follows brightness: white (luminance 1.0) gives dark icons and black
     * (0.0) gives light ones. The status bar is set first, then the navigation bar, with the same
     * colour and transform.
     */
    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        isNavigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = ColorTransforms.identity(),
    ) {
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        setNavigationBarColor(
            color,
            darkIcons,
            isNavigationBarContrastEnforced,
            transformColorForLightContent
        )
    }

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    )
}
