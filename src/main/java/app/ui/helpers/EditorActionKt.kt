/*
 * Makes a TextView drop focus when the keyboard's Done action fires.
 */
package app.ui.helpers

import android.view.inputmethod.EditorInfo
import android.widget.TextView

fun TextView.setClearFocusOnDone() {
    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the default handling still runs after
        // focus is cleared.
        return@setOnEditorActionListener false
    }
}
