/*
 * Tells whether a ScrollView's content is taller than its visible area.
 */
package app.ui.helpers

import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.children

/**
 * The first child's height plus its vertical margins is compared with the view's height minus
 * vertical padding. For example, a 900px child with 20px margins gives 940, which is more than
 * 1000 − 40 − 40 = 920, so the result is true. With no child the result is false. Heights are only
 * meaningful after layout.
 */
fun ScrollView.isContentOverflowing(): Boolean = children.firstOrNull()?.run {
    val params = layoutParams as FrameLayout.LayoutParams
    height + params.topMargin + params.bottomMargin >
            this@isContentOverflowing.height - this@isContentOverflowing.paddingTop - this@isContentOverflowing.paddingBottom
} ?: false
