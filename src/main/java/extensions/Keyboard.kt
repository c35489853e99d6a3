package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Gives the view focus and asks the input method to show the soft keyboard for it.
 */
fun View.focusAndOpenKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
