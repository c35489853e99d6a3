/*
 * Holds the text, color and style for one toolbar text line.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class CollapsingToolbarText(
    val text: String,
    val textColor: Color,
    val textStyle: TextStyle
)
