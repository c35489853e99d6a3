package controls

import androidx.compose.ui.graphics.Color

/**
 * Colors of a button of a theme.
 */
data class ButtonColors(
    val force: Color,
    val strong: Color,
    val fade: Color,
    val ghost: Color,
    val ring: Color,
    val ripple: Color,
    val disableFill: Color,
)
