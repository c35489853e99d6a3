package app.validation.input

import android.widget.TextView

/**
 * The text a field shows, as a plain string ("" when it has none).
 */
object ViewText {

    fun get(view: TextView): String = view.text?.toString() ?: ""
}
