/*
 * Clears the text view's focus when the keyboard's Done action fires; returning false leaves the
 * action to default handling as well.
 */
package app.ui.utils

import android.view.inputmethod.EditorInfo
import android.widget.TextView

fun TextView.setClearFocusOnDone() {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.clearFocus()
        }
        false
    }
}
