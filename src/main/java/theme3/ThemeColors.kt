package theme3

import androidx.compose.ui.graphics.Color
import controls.ButtonColors
import controls.IconColors

/**
 * Tint colors of a theme with the colors of its buttons and icons.
 */
data class ThemeColors(
    val tint: Color,
    val tintFade: Color,
    val tintGhost: Color,
    val tintBg: Color,
    val tintCard: Color,
    val tintSelection: Color,
    val tintTextInput: Color,
    val button: ButtonColors,
    val icon: IconColors,
)
