/*
 * Hides the soft keyboard through InputMethodManager using the view's window token, so the view
 * should be attached to the window that shows the keyboard.
 */
package app.ui.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
