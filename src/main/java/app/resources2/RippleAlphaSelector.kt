/*
 * Picks a ripple alpha and a content color from the content color's luminance and whether the
 * theme is light.
 */
package app.resources2

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object RippleAlphaSelector {
    fun rippleAlphaFor(contentColor: Color, lightTheme: Boolean): RippleAlpha {
        return if (lightTheme) {
            // In a light theme, content above 0.5 luminance (white is 1.0) gets the dark alpha and
            // the rest gets the light alpha; dark themes ignore the color.
            if (contentColor.luminance() > 0.5) {
                RippleAlphaValues.darkRippleAlpha
            } else {
                RippleAlphaValues.lightRippleAlpha
            }
        } else {
            RippleAlphaValues.defaultRippleAlpha
        }
    }

    fun contentColorFor(contentColor: Color, lightTheme: Boolean): Color {
        val luminance = contentColor.luminance()
        // Only dim content in a dark theme turns white; a luminance of exactly 0.5 keeps the given
        // color.
        return if (!lightTheme && luminance < 0.5) {
            Color.White
        } else {
            contentColor
        }
    }
}
