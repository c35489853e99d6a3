package theme

import androidx.compose.ui.graphics.Color
import app.theme2.ColorPalette

/**
 * Card border colours of the light and dark themes: the palette's line colours.
 */
val borderLight: Color = ColorPalette.linesLight

val borderDark: Color = ColorPalette.linesDark
