/*
 * Shows one day's symptoms as the view of SymptomListExpPresenter. providePresenter turns the
 * intent extras into setDate. Each showItems call rebuilds the whole container from
 * SymptomListItem values, and each chip or row sends its click back to the presenter. For basal
 * temperature and weight, a row click passes the stored value to the presenter. The presenter then
 * opens showBasalTemperaturePicker or showWeightPicker, which ask for a number through askValue.
 * The units come from the isMetricSystem field, so the pickers depend on showItems having run
 * first.
 */
package com.gartavio.womancalendar.symptom.list.experimental.ui

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import app.date.DateFormatter
import app.util.celsiusToFahrenheit
import app.util.fahrenheitToCelsius
import app.util.kgToPounds
import app.util.poundsToKg
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity
import com.gartavio.womancalendar.symptom.list.experimental.mvp.SymptomListExpPresenter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import symptomitem.SymptomItem
import tagitem.TagItem
import ui.SymptomListExpView

/**
 * The older symptom list of a day, the view of SymptomListExpPresenter, on the symptom list's
 * layout: tag sections by note type, the text note, basal temperature and weight. Closes with
 * RESULT_OK after a save, RESULT_CANCELED otherwise. The date, cycle day and cycle id come as the
 * same extras as SymptomListActivity's.
 */
class SymptomListExpActivity : MvpAppCompatActivity(), SymptomListExpView {

    /**
     * Filled by Injector.inject in onCreate and then handed to Moxy by providePresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SymptomListExpPresenter

    private lateinit var toolbar: MaterialToolbar
    private lateinit var container: LinearLayout
    private lateinit var btnSave: MaterialButton
    /**
     * The open number dialog, kept so that a new one replaces it and onDestroy can dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * The units of the last shown list, which the pickers ask in.
     */
    private var isMetricSystem = true

    /**
     * Moxy calls this when it needs a new presenter. The date, cycle day type and cycle id are
     * therefore set before the presenter's first view attach.
     */
    @ProvidePresenter
    fun providePresenter(): SymptomListExpPresenter = presenter.apply {
        // The date extra is an ISO date string read by LocalDate.parse. When it is missing, the
        // list is for today.
        val date = intent.getStringExtra(EXTRA_DATE)?.let(LocalDate::parse) ?: LocalDate.now()
        // hasExtra tells a missing id, which becomes null, from a real id of 0. A missing cycle
        // day type simply becomes 0.
        val cycleId = if (intent.hasExtra(EXTRA_CYCLE_ID)) intent.getIntExtra(EXTRA_CYCLE_ID, 0) else null
        setDate(date, intent.getIntExtra(EXTRA_CYCLE_DAY_TYPE, 0), cycleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, because that is where Moxy asks providePresenter for the
        // presenter, and providePresenter reads the injected field.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_symptom_list)

        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.container)
        btnSave = findViewById(R.id.btnSave)

        btnSave.setOnClickListener { presenter.onSaveRequested() }
        // The navigation button and system back both go to presenter.hideProgress; neither closes
        // the screen directly here.
        toolbar.setNavigationOnClickListener { presenter.hideProgress() }
        onBackPressedDispatcher.addCallback(this) { presenter.hideProgress() }
    }

    override fun showDate(date: LocalDate) {
        toolbar.title = DateFormatter.formatDateWeekday(this, date)
    }

    override fun showItems(date: LocalDate, items: List<SymptomItem>) {
        // The container is cleared and rebuilt on every call, so the view order always follows the
        // list order.
        container.removeAllViews()
        items.forEach { item ->
            when (item) {
                is SymptomItem.Recommended -> addTags(getString(R.string.day_info_select_symptoms)) { group ->
                    item.tags.forEach { entry ->
                        group.addView(tagChip(entry.titleRes, entry.isChecked) {
                            // Recommended chips use each entry's own category key. Tag sections
                            // use their section's note type.
                            presenter.onNoteChanged(entry.categoryKey, entry.tagName)
                        })
                    }
                }
                is SymptomItem.Tags -> addTagItems(item.noteType, item.tags)
                is SymptomItem.OralContraceptive -> addTagItems(item.noteType, item.tags)
                is SymptomItem.Text -> addRow(getString(R.string.text_note_edit_note), item.text) {}
                is SymptomItem.BasalTemperature -> {
                    // The last basal temperature or weight item seen sets the units that the
                    // titles and pickers use.
                    isMetricSystem = item.isMetricSystem
                    // A null temperature shows the title alone. Otherwise the value is shown in
                    // the chosen units.
                    addRow(basalTemperatureTitle(), item.temperature?.let(::toShownTemperature)?.toString()) {
                        presenter.onBasalTemperatureSelected(item.temperature)
                    }
                }
                is SymptomItem.Weight -> {
                    isMetricSystem = item.isMetricSystem
                    addRow(weightTitle(), item.weight?.let(::toShownWeight)?.toString()) {
                        presenter.onWeightSelected(item.weight)
                    }
                }
            }
        }
    }

    /**
     * Used for both plain tag sections and the oral contraceptive section. Every chip reports its
     * section's noteType as the category.
     */
    private fun addTagItems(noteType: String, tags: List<TagItem.Entry>) {
        addTags(noteType) { group ->
            tags.forEach { entry ->
                group.addView(tagChip(entry.titleRes, entry.isChecked) {
                    presenter.onNoteChanged(noteType, entry.tagName)
                })
            }
        }
    }

    private fun addTags(title: String, addChips: (ChipGroup) -> Unit) {
        container.addView(TextView(this).apply { text = title })
        // The chips are added to the group before the group is added to the container.
        container.addView(ChipGroup(this).also(addChips))
    }

    /**
     * The chip toggles its own checked state on click, but the next showItems call redraws it from
     * the presenter's state.
     */
    private fun tagChip(titleRes: Int, isChecked: Boolean, onClick: () -> Unit): Chip =
        Chip(this).apply {
            text = getString(titleRes)
            isCheckable = true
            this.isChecked = isChecked
            setOnClickListener { onClick() }
        }

    private fun addRow(title: String, value: String?, onClick: () -> Unit) {
        container.addView(TextView(this).apply {
            // For example, title "kg" with value "61.5" gives "kg: 61.5", and a null value gives
            // just "kg".
            text = if (value == null) title else "$title: $value"
            setOnClickListener { onClick() }
        })
    }

    /**
     * The label is the name, a comma, then the unit, with Celsius or Fahrenheit chosen by
     * isMetricSystem.
     */
    private fun basalTemperatureTitle(): String = getString(R.string.basal_temperature) + ", " +
        getString(if (isMetricSystem) R.string.basal_temperature_unit_c else R.string.basal_temperature_unit_f)

    private fun weightTitle(): String = getString(if (isMetricSystem) R.string.weight_unit_kg else R.string.weight_unit_lb)

    /**
     * Stored values stay in the metric unit and are converted only for display.
     */
    private fun toShownTemperature(value: Float): Float = if (isMetricSystem) value else value.celsiusToFahrenheit()

    private fun toShownWeight(value: Float): Float = if (isMetricSystem) value else value.kgToPounds()

    override fun showBasalTemperaturePicker(basalTemperature: Float?) {
        // The entry is converted back with fahrenheitToCelsius before saving, so the presenter
        // gets the stored unit in either system.
        askValue(basalTemperatureTitle(), basalTemperature?.let(::toShownTemperature)) { value ->
            presenter.saveBasalTemperature(value?.let { if (isMetricSystem) it else it.fahrenheitToCelsius() })
        }
    }

    override fun showWeightPicker(weight: Float?) {
        // In imperial units, the entry is converted from pounds back to kilograms before
        // saveWeight.
        askValue(weightTitle(), weight?.let(::toShownWeight)) { value ->
            presenter.saveWeight(value?.let { if (isMetricSystem) it else it.poundsToKg() })
        }
    }

    /**
     * An empty entry gives null, which removes the value.
     */
    private fun askValue(title: String, current: Float?, onValue: (Float?) -> Unit) {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // A null current value leaves the field empty.
            setText(current?.toString().orEmpty())
        }
        // Any earlier dialog is dismissed, so at most one is open.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onValue(input.text.toString().replace(',', '.').toFloatOrNull())
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The first argument of createIntent is passed as null.
     */
    override fun showPayWall(source: String) {
        startActivity(ReviewPayWallActivity.createIntent(this, null, source))
    }

    override fun setSaveEnabled(isEnabled: Boolean) {
        btnSave.isEnabled = isEnabled
    }

    override fun close(isSaved: Boolean) {
        // The result is set before finish so that the caller receives it.
        setResult(if (isSaved) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        // Dismissing here keeps an open dialog from outliving the activity window.
        dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_DATE = "extra_date"
        private const val EXTRA_CYCLE_DAY_TYPE = "extra_cycle_day_type"
        /**
         * Read only here; providePresenter turns a missing value into a null cycle id.
         */
        private const val EXTRA_CYCLE_ID = "extra_cycle_id"
    }
}
