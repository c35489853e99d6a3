/*
 * Compares the first child's height plus vertical margins with the viewport height minus padding,
 * e.g. 520px against 600−40=560px gives false; no child also gives false.
 */
package app.ui.utils

import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.core.view.children

fun ScrollView.canScroll(): Boolean {
    val child = children.firstOrNull() ?: return false
    val params = child.layoutParams as FrameLayout.LayoutParams
    val childHeight = child.height + params.topMargin + params.bottomMargin
    return childHeight > height - paddingTop - paddingBottom
}
