/*
 * Builds an alert dialog around a single number picker that callers configure by chaining
 * setRange, setSelectedValue and setValueListener. OK passes the picker's value at the moment of
 * the tap to the listener set last.
 */
package settingsview

import android.content.Context
import app.dialog.BaseAlertDialog
import com.gartavio.womancalendar.R
import eu.rekisoft.android.numberpicker.NumberPicker

/**
 * Alert dialog holding one number picker. OK reports the picked value; cancel reports nothing.
 */
class NumberPickerDialogBuilder(context: Context) :
    BaseAlertDialog(context, R.style.WomanCalendar_Theme_AlertDialog) {

    /**
     * Starts as a no-op, so tapping OK with no listener set does nothing.
     */
    private var onValueChanged: (Int) -> Unit = { }

    private val picker = NumberPicker(context)

    init {
        picker.wrapSelectorWheel = false

        setView(picker)

        setNegativeButton(android.R.string.cancel, null)
        // The lambda reads onValueChanged when OK is tapped, so a listener set after construction
        // is the one that gets called.
        setPositiveButton(android.R.string.ok) { _, _ ->
            onValueChanged.invoke(picker.value)
        }
    }

    fun setValueListener(onValueChanged: (Int) -> Unit): NumberPickerDialogBuilder {
        this.onValueChanged = onValueChanged
        return this
    }

    fun setRange(minValue: Int, maxValue: Int): NumberPickerDialogBuilder {
        picker.minValue = minValue
        picker.maxValue = maxValue
        return this
    }

    fun setSelectedValue(selectedValue: Int): NumberPickerDialogBuilder {
        picker.value = selectedValue
        return this
    }
}
