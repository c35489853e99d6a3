/*
 * Holds the text, color and style of one toolbar title line.
 */
package ui.toolbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class CollapsingToolbarText(
    val text: String,
    val textColor: Color,
    val textStyle: TextStyle
)
