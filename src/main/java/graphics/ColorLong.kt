package graphics

import androidx.compose.ui.graphics.Color

/**
 * Reads this ARGB value (0xAARRGGBB) as a Compose colour.
 */
fun Long.toColorLong(): Color = Color(this)
