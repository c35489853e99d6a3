/*
 * Hides the soft keyboard for the window the given view belongs to.
 */
package app.ui.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks to hide even when the keyboard was shown explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
