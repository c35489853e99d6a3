package dailytasks.ui

import androidx.compose.ui.graphics.Color

/**
 * Fill, border and text colors kept together. Visible only in this file.
 */
private data class DayColors(val fill: Color, val border: Color, val text: Color)
