package controls

import androidx.compose.ui.graphics.Color

/**
 * Colors of an icon of a theme.
 */
data class IconColors(
    val force: Color,
    val strong: Color,
    val fade: Color,
    val ghost: Color,
    val liveForce: Color,
    val liveStrong: Color,
    val ripple: Color,
    val disable: Color,
)
