package ui

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels on this screen.
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()
