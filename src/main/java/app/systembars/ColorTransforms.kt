package app.systembars

import androidx.compose.ui.graphics.Color

/**
 * Colour transforms for system bar colours.
 */
internal object ColorTransforms {
    /**
     * Leaves the colour unchanged.
     */
    fun identity(): (Color) -> Color = { it }
}
