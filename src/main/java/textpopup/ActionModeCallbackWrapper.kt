/*
 * Adapts a TextActionModeCallback to the platform ActionMode.Callback2 type. Callback2 adds
 * onGetContentRect, which positions a floating action mode. Every callback is passed through
 * unchanged, except the content rectangle, which is converted from float to integer coordinates.
 */
package textpopup

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import geometry.FloatRect

/** Floating action mode callback that forwards every call to [textActionModeCallback]. */
private class ActionModeCallbackWrapper(private val textActionModeCallback: TextActionModeCallback) :
    android.view.ActionMode.Callback2() {

    override fun onActionItemClicked(mode: android.view.ActionMode, item: MenuItem): Boolean {
        return textActionModeCallback.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: android.view.ActionMode, menu: Menu): Boolean {
        return textActionModeCallback.onCreateActionMode(mode, menu)
    }

    override fun onDestroyActionMode(mode: android.view.ActionMode) {
        textActionModeCallback.onDestroyActionMode(mode)
    }

    override fun onGetContentRect(mode: android.view.ActionMode, view: View, outRect: Rect) {
        with<FloatRect, Unit>(textActionModeCallback.getContentRect(mode, view)) {
            // Each edge is rounded to the nearest pixel with Math.round, so a left of 10.5 becomes
            // 11 and a top of 3.4 becomes 3.
            outRect.set(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
        }
    }

    override fun onPrepareActionMode(mode: android.view.ActionMode, menu: Menu): Boolean {
        return textActionModeCallback.onPrepareActionMode(mode, menu)
    }
}
