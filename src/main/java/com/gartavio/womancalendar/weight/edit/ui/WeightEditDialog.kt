/*
 * Shows a dialog for entering or editing one weight measurement, with all logic in an injected
 * Moxy presenter and this fragment only rendering what the presenter sends. The factory methods
 * pack an id, date, source and optional measurement into the arguments. onViewCreated reads these
 * back and passes them to the presenter through either setMeasurement or setEditTarget. Typed text
 * flows back to the presenter through a text watcher, and the presenter drives the
 * MeasurementInputView callbacks that show the date, value, units, validity and button states.
 * Finishing posts a fragment result with an EditResult and an optional measurement, then dismisses
 * the dialog.
 */
package com.gartavio.womancalendar.weight.edit.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.weight.edit.mvp.WeightEditPresenter
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import app.weight.format.WeightFormatter
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalDate
import ui.binding.WeightEditDialogBinding
import weight.ScreenSource
import app.measure.view.MeasurementInputView
import app.util.getSerializableCompat
import app.ui.utils.KeyboardHelper
import app.ui.utils.ThemeAttrs.getBooleanAttr
import app.ui.helpers.getColorAttr
import app.date.DateFormatter
import injection.FragmentInjector
import javax.inject.Inject

class WeightEditDialog : MvpAppCompatDialogFragment(), MeasurementInputView {

    private lateinit var binding: WeightEditDialogBinding
    @Inject
    lateinit var theme: AppTheme

    /**
     * Empty or non-numeric text is emitted as null. For example, "72.5" emits 72.5f, while "" and
     * "abc" both emit null.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(editable: Editable) {
            presenter.emitMeasurement(editable.toString().takeIf { it.isNotEmpty() }
                ?.toFloatOrNull())
        }
    }

    companion object {

        val TAG: String = WeightEditDialog::class.java.simpleName

        private const val GONE_VISIBILITY = View.GONE

        /**
         * weightId and selectedDate are stored only when they are non-null, so readArguments falls
         * back to its defaults for them. The source is stored by enum name and restored with
         * valueOf.
         */
        fun create(
            weightId: Int? = null,
            selectedDate: LocalDate? = null,
            source: ScreenSource = ScreenSource.WEIGHT_MONITOR
        ): WeightEditDialog {
            val bundle = Bundle().apply {
                weightId?.let { putInt("param_weight_id", weightId) }
                selectedDate?.let { putSerializable("param_weight_date", selectedDate) }
                putString("param_weight_source", source.name)
            }

            return WeightEditDialog().apply {
                arguments = bundle
            }
        }

        /**
         * No id or date is stored, and the measurement is stored only when it is non-null. The
         * SYMPTOMS source makes readArguments call setMeasurement.
         */
        fun createForSymptoms(measurement: Float?): WeightEditDialog {
            val bundle = Bundle().apply {
                putString("param_weight_source", ScreenSource.SYMPTOMS.name)
                measurement?.let { putFloat("param_weight_measurement", it) }
            }

            return WeightEditDialog().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Moxy takes the instance returned by createPresenter, which is this injected one. Injection
     * must therefore finish before Moxy requests the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: WeightEditPresenter

    @ProvidePresenter
    fun createPresenter(): WeightEditPresenter {
        return presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so theme and presenter are already set when
        // onCreate reads theme and Moxy asks for the presenter.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val themeId: Int = if (theme.isDark)
            R.style.WomanCalendar_Theme_MeasurementDialogDark
        else
            R.style.WomanCalendar_Theme_MeasurementDialogLight

        setStyle(DialogFragment.STYLE_NORMAL, themeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_weight_edit_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onPause() {
        // Any pause closes the dialog. The state-loss variant still dismisses when the instance
        // state has already been saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Presenter calls made from readArguments can render straight into binding, which is safe
        // here because onCreateView has already inflated it.
        readArguments()

        binding.btnSave.setOnClickListener {
            presenter.saveWeight()
        }

        binding.btnDelete.setOnClickListener {
            presenter.deleteWeight()
        }
    }

    private fun readArguments() {
        // -1 marks an id or measurement that was not passed
        val weightId = arguments?.getInt("param_weight_id", -1) ?: -1
        val selectedDate = arguments?.let {
            it.getSerializableCompat("param_weight_date", LocalDate::class.java)
        }
        // When arguments are null this is null rather than -1, and it still passes through as null
        // below.
        val weightMeasurement = arguments?.getFloat("param_weight_measurement", -1.0f)
        val sourceString = arguments?.getString("param_weight_source")
        // A missing source falls back to SYMPTOMS, while an unrecognised name makes valueOf throw
        // IllegalArgumentException.
        val source = sourceString?.let { ScreenSource.valueOf(sourceString) } ?: ScreenSource.SYMPTOMS

        if (source == ScreenSource.SYMPTOMS) {
            presenter.setMeasurement(
                measurement = if (weightMeasurement == -1.0f) null else weightMeasurement,
                source = source
            )
        } else {
            presenter.setEditTarget(
                weightId = if (weightId > 0) weightId else null,
                selectedDate = selectedDate,
                source = source
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            context?.let { KeyboardHelper.hideKeyboard(it, binding.edtWeight) }
            dismissAllowingStateLoss()
        }
    }

    override fun showDateState(hasNoDate: Boolean, hasDelete: Boolean) {
        // hasDelete takes priority. With hasNoDate true and hasDelete false, the button is
        // INVISIBLE (it keeps its space) and disabled, and the date field is gone.
        binding.btnDelete.visibility = when {
            hasDelete -> View.VISIBLE
            hasNoDate -> View.INVISIBLE
            else -> GONE_VISIBILITY
        }
        binding.btnDelete.isEnabled = hasDelete
        binding.tilDate.visibility = if (!hasNoDate) View.VISIBLE else GONE_VISIBILITY
    }

    override fun showMeasurement(measurement: Float?, hint: Float, metric: Boolean) {
        binding.edtWeight.apply {
            // The watcher is detached while the text is set here, so the programmatic setText does
            // not emit back to the presenter. It is reattached afterwards.
            removeTextChangedListener(textWatcher)
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                binding.edtWeight.hint = if (hasFocus) WeightFormatter.formatWeight(hint, metric) else null
            }
            // A null measurement leaves any existing text untouched. In that case the formatted
            // hint shows only while the field has focus.
            measurement?.let { setText(WeightFormatter.formatWeight(it, metric)) }
            requestFocusFromTouch()
            addTextChangedListener(textWatcher)
            // This places the cursor after the last character so that typing appends.
            text?.let { setSelection(it.length) }
        }
    }

    override fun showValidity(isValid: Boolean) {
        // An error made of a single space switches the layout into its error state without showing
        // a visible message.
        binding.tilWeight.error = if (isValid) null else " "
    }

    override fun showMeasuredDate(measuredAt: LocalDate) {
        // The method does nothing while the fragment is detached.
        val context = this.context ?: return
        binding.edtDate.setText(DateFormatter.formatDateMaybeYear(context, measuredAt, false))
        // The picker opens on the date currently shown and passes the chosen date to the
        // presenter.
        binding.edtDate.setOnClickListener {
            showDatePicker(context, measuredAt) { presenter.setMeasuredAt(it) }
        }
        binding.tilDate.setEndIconOnClickListener(null)
    }

    override fun showMetricUnits(metric: Boolean) {
        binding.tilWeight.suffixText = getString(if (metric) R.string.weight_unit_kg else R.string.weight_unit_lb)
    }

    /**
     * A shown value finishes the dialog as WEIGHT_EDITED.
     */
    override fun showMeasurementValue(measurement: Float?) {
        finishWithResult(EditResult.WEIGHT_EDITED, measurement)
    }

    /**
     * A previous value finishes the dialog as WEIGHT_ADDED.
     */
    override fun showPreviousValue(measurement: Float?) {
        finishWithResult(EditResult.WEIGHT_ADDED, measurement)
    }

    private fun finishWithResult(result: EditResult, measurement: Float?) {
        context?.let { KeyboardHelper.hideKeyboard(it, binding.edtWeight) }

        val bundle = Bundle()
        bundle.putSerializable("weight_edit_dialog_result_key", result)
        // When the measurement is null the key is omitted, so the receiver sees it as absent.
        measurement?.let { bundle.putFloat("weight_edit_dialog_result_measurement", measurement) }
        // The parent's listener for this request key receives the bundle.
        parentFragmentManager.setFragmentResult("weight_edit_dialog_request_key", bundle)
        dismissAllowingStateLoss()
    }

    override fun setInputEnabled(enabled: Boolean) {
        binding.btnSave.isEnabled = enabled
    }

    override fun setEditMode(editMode: Boolean) {
        // Edit mode shows save/edit labels, otherwise the add labels are shown.
        binding.btnSave.setText(if (editMode) R.string.weight_save else R.string.weight_done)
        binding.toolbar.setTitle(if (editMode) R.string.weight_edit else R.string.weight_add_weight)
    }

    private fun showDatePicker(
        context: Context,
        selectedDate: LocalDate,
        dateSelectedAction: (selectedDate: LocalDate) -> Unit
    ) {
        // The picker works with zero-based months
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val calendar = LocalDate.of(year, month + 1, dayOfMonth)
                dateSelectedAction(calendar)
            }

        // The month is converted to zero-based for the picker. For example, monthValue 5 is passed
        // as 4, and a picked month 4 becomes LocalDate month 5 in the listener.
        val datePickerDialog = DatePickerDialog.newInstance(
            dateSetListener,
            selectedDate.year,
            selectedDate.monthValue - 1,
            selectedDate.dayOfMonth
        )
        // Capping maxDate at the current moment blocks future dates from being picked.
        val currentDate = Calendar.getInstance()
        datePickerDialog.run {
            maxDate = currentDate
            accentColor = context.getColorAttr(R.attr.colorAccent)
            isThemeDark = getBooleanAttr(context, R.attr.dateTimerPickerDarkTheme)
            // The picker is shown on the parent's manager with an empty tag.
            show(this@WeightEditDialog.parentFragmentManager, "")
        }
    }

    /**
     * Sent under the result key so the receiver can tell whether a weight was added or edited.
     */
    enum class EditResult {
        WEIGHT_ADDED,
        WEIGHT_EDITED
    }
}
