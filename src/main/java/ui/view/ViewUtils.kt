package ui.view

import android.view.View
import android.view.ViewParent

/** Returns the view's parent, or the parent kept in its tag when it has none. */
fun View.findViewParent(): ViewParent? {
    // The tag is used only when it holds a ViewParent; otherwise the result is null.
    return parent
        ?: getTag(ViewTags.PARENT) as? ViewParent
}
