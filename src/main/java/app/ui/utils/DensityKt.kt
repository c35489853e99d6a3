/*
 * Converts sp and dp values to pixels with TypedValue.applyDimension, using the system Resources
 * display metrics rather than any activity's, so per-context configuration overrides are not
 * reflected.
 */
package app.ui.utils

import android.content.res.Resources
import android.util.TypedValue

fun Float.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates toward zero, so 10 sp at a scaled density of 2.75 gives 27.5 and returns 27.
 */
fun Int.spToPxInt(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

fun Float.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

fun Int.dpToPxInt(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
