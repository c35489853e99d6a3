package theme3

import android.graphics.Color
import y1.g0_2
import y1.h0_2

fun lighten(color: g0_2): g0_2 = lightenColor(color)
/**
 * Hue is kept. The one-argument HSVToColor returns an opaque color, so any alpha in the input is
 * lost.
 */
fun darken(color: g0_2): g0_2 {
    val hsv = FloatArray(3)
    Color.colorToHSV(h0_2.j(color), hsv)

    hsv[1] = hsv[1] * 0.5f
    hsv[2] = hsv[2] * 0.9f

    return h0_2.b(Color.HSVToColor(hsv))
}

private fun lightenColor(color: g0_2): g0_2 {
    val hsv = FloatArray(3)
    Color.colorToHSV(h0_2.j(color), hsv)
    
    hsv[1] = hsv[1] * 0.6f
    // Value grows by 15%, for example 0.8 becomes 0.92.
    hsv[2] = hsv[2] * 1.15f
    
    return h0_2.b(Color.HSVToColor(hsv))
}
