/*
 * Converts sp and dp to pixels using the system display metrics rather than a context's. The Int
 * forms truncate: 3 dp at density 1.5 gives 4.5 px, so the result is 4.
 */
package app.ui.helpers

import android.content.res.Resources
import android.util.TypedValue

fun Float.spToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

fun Int.spToPxInt(): Int = toFloat().spToPx().toInt()

fun Float.dpToPx(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

fun Int.dpToPxInt(): Int = toFloat().dpToPx().toInt()
