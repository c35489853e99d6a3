package chart.radar

import androidx.compose.ui.geometry.Rect

/**
 * Data class to hold label layout information.
 */
data class LabelBoxes(
    val valueRect: Rect,
    val titleRect: Rect?,
    val isTop: Boolean,
)
