/*
 * Provides a numeric input field with no visible cursor and no background, whose text cannot be
 * selected. Any selection change that does not sit at the end is snapped back to the end.
 */
package app.otp

import android.content.Context
import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import ru.evtatia.sdk.kassa.payments.R

class NoSelectionEditText(context: Context) : AppCompatEditText(context) {

    init {
        isCursorVisible = false
        setTextColor(context.resources.getColor(R.color.o))
        setBackgroundDrawable(null)
        inputType = InputType.TYPE_CLASS_NUMBER
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    // Keeps the cursor pinned to the end of the text.
    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text
        // Calling setSelection triggers this method again, now with both ends at length, so that
        // second call reaches super; a null text goes straight to super.
        if (text != null && (selStart != text.length || selEnd != text.length)) {
            setSelection(text.length, text.length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
