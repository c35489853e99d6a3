/*
 * Makes lighter or darker variants of a Compose color by scaling its HSV saturation and value; the
 * one-argument HSVToColor gives a fully opaque result, so the input alpha is lost.
 */
package theme3

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color as ComposeColor

fun lighten(color: ComposeColor): ComposeColor = lightenColor(color)
fun darken(color: ComposeColor): ComposeColor {
    val hsv = FloatArray(3)
    Color.colorToHSV(color.toArgb(), hsv)

    // For example, saturation 0.8 and value 0.5 become 0.4 and 0.45.
    hsv[1] = hsv[1] * 0.5f
    hsv[2] = hsv[2] * 0.9f

    return ComposeColor(Color.HSVToColor(hsv))
}

private fun lightenColor(color: ComposeColor): ComposeColor {
    val hsv = FloatArray(3)
    Color.colorToHSV(color.toArgb(), hsv)
    
    hsv[1] = hsv[1] * 0.6f
    hsv[2] = hsv[2] * 1.15f
    
    return ComposeColor(Color.HSVToColor(hsv))
}
