/*
 * A dialog fragment where the user types a basal temperature and, for sources other than symptoms,
 * picks its date. BasalTemperatureEditPresenter decides what is shown and calls back through the
 * MeasurementView methods. Arguments from newInstance or newSymptomsInstance are read in
 * onViewCreated and handed to the presenter. Each edit of the text field is parsed and sent to
 * presenter.submitMeasurement, and the save and delete buttons call the presenter. When the
 * presenter calls showMeasurement or showHintValue, the dialog posts a fragment result under
 * BASAL_TEMPERATURE_EDIT_DIALOG_REQUEST_KEY and dismisses itself.
 */
package com.gartavio.womancalendar.basal.edit.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import onboarding7.AppTheme
import ui.basaltemp.TemperatureFormatter
import zalvotia.ScreenType
import zalvotia.ScreenType.SYMPTOMS
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.basal.edit.mvp.BasalTemperatureEditPresenter
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import databinding.ViewBasalTemperatureEditDialogBinding
import app.date.DateFormatter
import app.util.getSerializableCompat
import injection.FragmentInjector
import app.measurement.MeasurementView
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import app.ui.utils.KeyboardHelper
import app.ui.utils.ThemeAttrs
import java.text.NumberFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class BasalTemperatureEditDialog : MvpAppCompatDialogFragment(),
    MeasurementView {

    /**
     * Filled by FragmentInjector in onAttach and read in onCreate to pick the light or dark dialog
     * style.
     */
    @Inject
    lateinit var theme: AppTheme

    /**
     * Dagger provides this instance, and providePresenter hands the same object to Moxy, so Moxy
     * binds the injected presenter rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BasalTemperatureEditPresenter

    private lateinit var binding: ViewBasalTemperatureEditDialogBinding
    /**
     * Uses the device locale, so a comma decimal such as "36,6" can still be read where the comma
     * is the decimal separator.
     */
    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * Only afterTextChanged acts; it runs after every change to the temperature field while the
     * watcher is attached.
     */
    private val textWatcher : TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //EMPTY
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //EMPTY
        }

        override fun afterTextChanged(editable: Editable) {
            val value = editable.toString()
            // toFloatOrNull reads "36.6" directly. "36,6" fails there and falls through to
            // numberFormat, which gives 36.6 in a comma-decimal locale. If both fail, for example
            // on an empty field where parse throws ParseException, measurement stays null.
            var measurement = value.toFloatOrNull()
            if (measurement == null) {
                try {
                    measurement = numberFormat.parse(value)?.toFloat()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // Sent even when null, so the presenter also learns when the field holds no readable
            // number.
            presenter.submitMeasurement(measurement)
        }

    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the theme and presenter fields are set before
        // onCreate and Moxy use them.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        context?.let { KeyboardHelper.hideKeyboard(it, binding.edtZalvoTia) }
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is chosen here because setStyle only takes effect if it is called before the
        // dialog is created.
        var theme: Int = R.style.WomanCalendar_Theme_MeasurementDialogLight
        if (this.theme.isDark) {
            theme = R.style.WomanCalendar_Theme_MeasurementDialogDark
        }
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.view_basal_temperature_edit_dialog,
            container,
            false)
        return binding.root
    }

    override fun onPause() {
        // The dialog is closed whenever the screen pauses. dismissAllowingStateLoss does not throw
        // if the fragment state has already been saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Runs after the binding exists, because the presenter may react to these parameters by
        // calling view methods that touch the binding.
        readArguments()
        binding.positiveButton.setOnClickListener(this::onSaveClicked)
        binding.negativeButton.setOnClickListener(this::onDeleteClicked)
    }

    override fun showDateActions(hasNoDate: Boolean, hasDelete: Boolean) {
        // With delete allowed the button is visible; with no date it is INVISIBLE, so it keeps its
        // space; otherwise it is GONE. It is enabled only when delete is allowed, and the date
        // field is hidden when there is no date.
        binding.negativeButton.visibility = when {
            hasDelete -> VISIBLE
            hasNoDate -> INVISIBLE
            else      -> GONE
        }
        binding.negativeButton.isEnabled = hasDelete
        binding.secondInputLayout.visibility = if (hasNoDate) GONE else VISIBLE
    }

    override fun showMeasuredDate(measuredAt: LocalDate) {
        context?.let { context ->
            binding.autoComplete.setText(DateFormatter.formatDateMaybeYear(context, measuredAt, false))
            // Tapping the date field opens the picker on the shown date; a picked date goes to
            // presenter.setMeasuredDate, which can then call this method again with the new date.
            binding.autoComplete.setOnClickListener { onDateFieldClicked(context, measuredAt, it) }
            binding.secondInputLayout.setEndIconOnClickListener(null)
        }
    }

    override fun setEditMode(isEdit: Boolean) {
        binding.positiveButton.setText(if (isEdit) R.string.basal_temperature_save else R.string.basal_temperature_done)
        binding.toolbar.setTitle(if (isEdit) R.string.basal_temperature_edit else R.string.basal_temperature_add_temperature)
    }

    override fun showMeasurementWithHint(
        value: Float?,
        hintValue: Float,
        isMetricSystem: Boolean
    ) {
        // The watcher is detached while the text is set from code, so the formatted value is not
        // sent back through submitMeasurement, and it is reattached afterwards.
        binding.edtZalvoTia.removeTextChangedListener(textWatcher)
        // The hint value is shown only while the field has focus; see onHintFocusChanged.
        binding.edtZalvoTia.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onHintFocusChanged(hintValue, isMetricSystem, view, hasFocus)
            }

        if (value != null) {
            binding.edtZalvoTia.setText(TemperatureFormatter.formatNumber(value, isMetricSystem))
        }
        binding.edtZalvoTia.requestFocusFromTouch()
        binding.edtZalvoTia.addTextChangedListener(textWatcher)

        // Puts the cursor after the last character so that typing continues at the end.
        binding.edtZalvoTia.text?.let { binding.edtZalvoTia.setSelection(it.length) }
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        binding.positiveButton.isEnabled = isEnabled
    }

    override fun setMetricSystem(isMetricSystem: Boolean) {
        binding.inputLayout.suffixText = getString(
            if (isMetricSystem) R.string.basal_temperature_unit_c else R.string.basal_temperature_unit_f
        )
    }

    override fun showValidity(isValid: Boolean) {
        // A single space gives the layout an error state, shown by its error styling, with no
        // visible message.
        binding.inputLayout.error = if (isValid) null else " "
    }

    /**
     * Reports BASAL_TEMP_ADDED with the value; showHintValue below reports BASAL_TEMP_EDITED.
     */
    override fun showMeasurement(measurement: Float?) {
        sendResult(EditResult.BASAL_TEMP_ADDED, measurement)
    }

    override fun showHintValue(measurement: Float?) {
        sendResult(EditResult.BASAL_TEMP_EDITED, measurement)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClicked)
    }

    private fun onSaveClicked(view: View) {
        presenter.saveTemperature()
    }

    private fun onDeleteClicked(view: View) {
        presenter.deleteTemperature()
    }

    private fun onNavigationClicked(view: View) {
        context?.let { KeyboardHelper.hideKeyboard(it, binding.edtZalvoTia) }
        dismissAllowingStateLoss()
    }

    private fun readArguments() {
        // Missing arguments fall back to defaults. The id and value default to -1, and the source
        // defaults to SYMPTOMS. ScreenType.valueOf throws IllegalArgumentException on a name that
        // is not in the enum.
        val dialogArguments = arguments
        // -1 marks a missing id or measurement
        val rawTemperatureId = dialogArguments?.getInt(PARAM_BASAL_TEMPERATURE_ID, -1) ?: -1
        val measuredAt = dialogArguments?.let {
            it.getSerializableCompat(PARAM_BASAL_TEMPERATURE_DATE, LocalDate::class.java)
        }
        val value = dialogArguments?.getFloat(PARAM_BASAL_TEMPERATURE_MEASUREMENT, -1F)
        val screenType = dialogArguments?.getString(PARAM_BASAL_TEMPERATURE_SOURCE)?.let { ScreenType.valueOf(it) } ?: SYMPTOMS

        if (screenType == SYMPTOMS) {
            // The symptoms path passes only the value, with -1 turned into null. Non-positive ids
            // on the other path, such as -1 or 0, also become null.
            presenter.setMeasurementWithSource(if (value != -1f) value else null, screenType)
        } else {
            val id = if (rawTemperatureId > 0) rawTemperatureId else null
            presenter.setTemperatureParams(id, measuredAt, screenType)
        }
    }

    /**
     * The measurement key is put only when there is a value, so a listener must check for it
     * before reading it. The result is set on parentFragmentManager, where the caller registered
     * its listener.
     */
    private fun sendResult(actionMode: EditResult, measurement: Float?) {
        context?.let { KeyboardHelper.hideKeyboard(it, binding.edtZalvoTia) }
        val bundle = Bundle()
        bundle.putSerializable(BASAL_TEMPERATURE_EDIT_DIALOG_RESULT_KEY, actionMode)
        if (measurement != null) {
            bundle.putFloat(BASAL_TEMPERATURE_EDIT_DIALOG_RESULT_MEASUREMENT, measurement)
        }
        parentFragmentManager.setFragmentResult(BASAL_TEMPERATURE_EDIT_DIALOG_REQUEST_KEY, bundle)
        dismissAllowingStateLoss()
    }

    private fun showDatePicker(context: Context, selectedDate: LocalDate,
                       dateSelectedAction: (LocalDate) -> Unit) {
        val datePicker = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                onDatePicked(dateSelectedAction, year, monthOfYear, dayOfMonth)
            },
            selectedDate.year,
            // the picker counts months from zero
            selectedDate.monthValue - 1,
            selectedDate.dayOfMonth
        )
        // Dates after today cannot be picked.
        datePicker.maxDate = Calendar.getInstance()
        datePicker.accentColor = ThemeAttrs.getColorAttr(context, R.attr.colorAccent)
        datePicker.isThemeDark = ThemeAttrs.getBooleanAttr(context, R.attr.dateTimerPickerDarkTheme)
        datePicker.show(parentFragmentManager, "")
    }

    private fun onDatePicked(dateSelectedAction: (LocalDate) -> Unit, year: Int, month: Int, day: Int) {
        // The picker's months start at zero, so month 0 from the picker becomes January, month 1.
        val date = LocalDate.of(year, month + 1, day)
        dateSelectedAction(date)
    }

    private fun onHintFocusChanged(hintValue: Float, isMetricSystem: Boolean, view: View?, hasFocus: Boolean) {
        binding.edtZalvoTia.hint = if (hasFocus) TemperatureFormatter.formatNumber(hintValue, isMetricSystem) else null
    }

    private fun onDateFieldClicked(context: Context, date: LocalDate, view: View?) {
        showDatePicker(context, date, this::onDateSelected)
    }

    private fun onDateSelected(newDate: LocalDate) {
        presenter.setMeasuredDate(newDate)
    }

    @ProvidePresenter
    fun providePresenter(): BasalTemperatureEditPresenter {
        return presenter
    }

    companion object {

        /**
         * Usable as the fragment tag when the dialog is shown.
         */
        val TAG: String = BasalTemperatureEditDialog::class.java.simpleName

        /**
         * The request key and the two result keys that callers use to read the result bundle from
         * sendResult.
         */
        const val BASAL_TEMPERATURE_EDIT_DIALOG_REQUEST_KEY = "basal_temperature_edit_dialog_request_key"
        const val BASAL_TEMPERATURE_EDIT_DIALOG_RESULT_KEY = "basal_temperature_edit_dialog_result_key"
        const val BASAL_TEMPERATURE_EDIT_DIALOG_RESULT_MEASUREMENT = "basal_temperature_edit_dialog_result_measurement"

        private const val PARAM_BASAL_TEMPERATURE_ID = "param_basal_temperature_id"
        private const val PARAM_BASAL_TEMPERATURE_DATE = "param_basal_temperature_date"
        private const val PARAM_BASAL_TEMPERATURE_MEASUREMENT = "param_basal_temperature_measurement"
        private const val PARAM_BASAL_TEMPERATURE_SOURCE = "param_basal_temperature_source"

        /**
         * The id and date are written only when they are non-null, so readArguments falls back to
         * its defaults for them. The source name is always written.
         */
        fun newInstance(
            basalTemperatureId: Int? = null, selectedDate: LocalDate? = null, source : ScreenType
        ): BasalTemperatureEditDialog {
            val bundle = Bundle()
            if (basalTemperatureId != null) {
                bundle.putInt(PARAM_BASAL_TEMPERATURE_ID, basalTemperatureId)
            }
            if (selectedDate != null) {
                bundle.putSerializable(PARAM_BASAL_TEMPERATURE_DATE, selectedDate)
            }
            bundle.putString(PARAM_BASAL_TEMPERATURE_SOURCE, source.name)
            val fragment = BasalTemperatureEditDialog()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Carries no id or date, so readArguments takes the SYMPTOMS path and passes only the
         * measurement.
         */
        fun newSymptomsInstance(measurement: Float?): BasalTemperatureEditDialog {
            val bundle = Bundle()
            bundle.putString(PARAM_BASAL_TEMPERATURE_SOURCE, SYMPTOMS.name)
            if (measurement != null) {
                bundle.putFloat(PARAM_BASAL_TEMPERATURE_MEASUREMENT, measurement)
            }
            val fragment = BasalTemperatureEditDialog()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Sent under BASAL_TEMPERATURE_EDIT_DIALOG_RESULT_KEY to tell the caller which presenter
     * callback produced the result.
     */
    enum class EditResult {
        BASAL_TEMP_ADDED,
        BASAL_TEMP_EDITED
    }

}
