/*
 * Holds the texts, three colours and decode items that a cycle decode view is drawn from.
 */
package cycle.decode.ui

import androidx.compose.ui.graphics.Color
import app.ixnenex.DecodeItem

data class CycleDecodeUiModel(
    val title: String,
    val subtitle: String,
    val bgTint: Color,
    val phaseTint: Color,
    val guidanceBg: Color,
    val items: List<DecodeItem>,
)
