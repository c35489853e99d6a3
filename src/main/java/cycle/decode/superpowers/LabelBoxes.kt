package cycle.decode.superpowers

import androidx.compose.ui.geometry.Rect

/**
 * Bounds of the value chip and the optional title of one pentagon axis.
 */
internal data class LabelBoxes(
    val valueRect: Rect,
    val titleRect: Rect?,
    val isTop: Boolean
)
