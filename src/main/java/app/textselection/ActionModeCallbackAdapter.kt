/*
 * Adapts an ActionModeCallback to the platform ActionMode.Callback2, so a text selection action
 * mode is driven by the wrapped object. Item clicks, creation and preparation are forwarded
 * unchanged with their return values, while onDestroyActionMode drops the mode argument.
 */
package app.textselection

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

internal class ActionModeCallbackAdapter(private val callback: ActionModeCallback) :
    ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return callback.onActionItemClicked(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.onCreateActionMode(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        callback.onDestroyActionMode()
    }

    /**
     * The float edges are truncated with toInt, so a left edge of 10.7 becomes 10; when outRect is
     * null, nothing is written.
     */
    override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect?) {
        val rect = callback.contentRect
        if (outRect != null) {
            outRect.set(
                rect.left().toInt(),
                rect.top().toInt(),
                rect.right().toInt(),
                rect.bottom().toInt()
            )
        }
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return callback.onPrepareActionMode(mode, menu)
    }
}
