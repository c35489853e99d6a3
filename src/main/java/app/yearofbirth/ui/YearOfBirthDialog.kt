/*
 * Alert dialog wrapping a number picker for the year of birth, configured through chained setters
 * that each return the dialog. The chosen value reaches the caller only when OK is pressed.
 */
package app.yearofbirth.ui

import android.content.Context
import android.view.View
import app.dialog.BaseAlertDialog
import com.google.android.material.textview.MaterialTextView
import com.gartavio.womancalendar.R
import eu.rekisoft.android.numberpicker.NumberPicker

class YearOfBirthDialog(context: Context, warningValue: Int) :
    BaseAlertDialog(context, R.style.WomanCalendar_Theme_AlertDialog) {

    /**
     * A no-op until setValueListener is called, so pressing OK without a listener reports nothing.
     */
    private var onValueChanged: (Int) -> Unit = { }

    private val picker: NumberPicker
    init {
        val view = View.inflate(context, R.layout.view_dialog_year_of_birth_number_picker, null)
        val warning = view.findViewById<MaterialTextView>(R.id.tvWarning)
        picker = view.findViewById(R.id.lengthPicker)

        // The warning is shown while the selected value lies between warningValue and the maximum
        picker.setOnValueChangedListener { picker, oldVal, newVal ->
            warning.visibility =
                if (warningValue <= newVal && newVal <= picker.maxValue) View.VISIBLE else View.GONE
        }
        // With wrapping off, scrolling past the maximum does not jump back to the minimum.
        picker.wrapSelectorWheel = false

        setView(view)

        setNegativeButton(android.R.string.cancel, null)
        setPositiveButton(android.R.string.ok) { _, _ ->
            onValueChanged.invoke(picker.value)
        }
    }

    fun setValueListener(onValueChanged: (Int) -> Unit): YearOfBirthDialog {
        this.onValueChanged = onValueChanged
        return this
    }

    /**
     * maxValue also bounds the warning test. With warningValue 2005 and maxValue 2010, selecting
     * 2007 shows the warning and selecting 2004 hides it.
     */
    fun setRange(minValue: Int, maxValue: Int): YearOfBirthDialog {
        picker.minValue = minValue
        picker.maxValue = maxValue
        return this
    }

    fun setSelectedValue(selectedValue: Int): YearOfBirthDialog {
        picker.value = selectedValue
        return this
    }
}
