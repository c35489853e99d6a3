/*
 * Hosts the day's symptom list. providePresenter turns the intent extras into the presenter's
 * date, analytics source and optional cycle day type. onCreate injects the fields, picks the theme
 * and wires save, navigation and back to the presenter. Each showItems call rebuilds the container
 * with a chip group for each tag section and a tappable row for text, basal temperature and
 * weight. Edits made here flow back through onTagClicked, onTextNoteChanged,
 * onBasalTemperatureChanged and onWeightChanged. The number dialog and the text note editor return
 * their values to the presenter in the stored units, and the presenter answers with a new
 * showItems.
 */
package com.gartavio.womancalendar.symptom.list.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.analytics.calendar.AnalyticsScreen
import app.analytics2.Tag
import app.date.DateFormatter
import app.symptom.mapping.presentationFor
import app.util.celsiusToFahrenheit
import app.util.fahrenheitToCelsius
import app.util.kgToPounds
import app.util.poundsToKg
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListItem
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter
import com.gartavio.womancalendar.symptom.list.mvp.SymptomListView
import com.gartavio.womancalendar.symptom.list.text.ui.TextNoteEditActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import injection.Injector
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalDate

/**
 * Logs the notes of one day: tags by note type, the text note, basal temperature and weight.
 * Closes with RESULT_OK after a save, RESULT_CANCELED otherwise.
 */
class SymptomListActivity : MvpAppCompatActivity(), SymptomListView {
    /**
     * Read in onCreate to choose between the dark and light styles.
     */
    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: SymptomListPresenter

    private lateinit var toolbar: MaterialToolbar
    private lateinit var container: LinearLayout
    private lateinit var btnSave: MaterialButton
    private var dialog: AlertDialog? = null

    /**
     * Registered as a field initializer, which happens before the activity starts. Only an OK
     * result is applied, and a missing extra passes null.
     */
    private val textNoteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onTextNoteChanged(result.data?.getStringExtra(TextNoteEditActivity.PARAM_SAVED_CONTENT))
            }
        }

    /**
     * Moxy calls this when it creates the presenter, which happens inside super.onCreate after
     * injection.
     */
    @ProvidePresenter
    fun providePresenter(): SymptomListPresenter = presenter.apply {
        val date = intent.getStringExtra(EXTRA_DATE)?.let(LocalDate::parse) ?: LocalDate.now()
        // valueOf throws on a name that is not an AnalyticsScreen constant. createIntent writes
        // source.name, which always matches.
        val source = intent.getStringExtra(EXTRA_SOURCE)?.let(AnalyticsScreen::valueOf) ?: AnalyticsScreen.DAY_INFO
        // hasExtra keeps a missing type as null, so the presenter falls back to the type of the
        // cycle day found for the date.
        val cycleDayType = if (intent.hasExtra(EXTRA_CYCLE_DAY_TYPE)) intent.getIntExtra(EXTRA_CYCLE_DAY_TYPE, 0) else null
        setDate(date, source, cycleDayType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme field is injected first because the style choice depends on it.
        Injector.inject(this)
        // The theme is set before super.onCreate and setContentView, so the layout inflates with
        // it.
        setTheme(if (theme.isDark) R.style.WomanCalendar_Theme_OriginDark else R.style.WomanCalendar_Theme_OriginLight)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_symptom_list)

        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.container)
        btnSave = findViewById(R.id.btnSave)

        btnSave.setOnClickListener { presenter.onSaveRequested() }
        toolbar.setNavigationOnClickListener { presenter.onCloseRequested() }
        // Back and navigation both close through the presenter, which gives RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this) { presenter.onCloseRequested() }
    }

    override fun showDate(date: LocalDate) {
        toolbar.title = DateFormatter.formatDateWeekday(this, date)
    }

    override fun showItems(items: List<SymptomListItem>) {
        // The whole list is rebuilt on each call, in the presenter's order.
        container.removeAllViews()
        items.forEach { item ->
            when (item) {
                is SymptomListItem.Predicted -> addTags(getString(R.string.day_info_select_symptoms), item.tags)
                is SymptomListItem.Tags -> addTags(item.noteType.key, item.tags)
                is SymptomListItem.OralContraceptive -> addTags(item.tags.first().tag.category.key, item.tags)
                is SymptomListItem.Text -> addRow(
                    getString(if (item.content.isNullOrEmpty()) R.string.text_note_add_note else R.string.text_note_edit_note),
                    item.content
                ) {
                    // The editor starts with the current content, and its result comes back
                    // through textNoteLauncher.
                    textNoteLauncher.launch(TextNoteEditActivity.createIntent(this, item.content))
                }
                is SymptomListItem.BasalTemperature -> {
                    val title = getString(R.string.basal_temperature) + ", " + getString(if (item.isMetricSystem) R.string.basal_temperature_unit_c else R.string.basal_temperature_unit_f)
                    // Values are stored in Celsius and converted to Fahrenheit only for display in
                    // imperial units.
                    val shown = item.value?.let { if (item.isMetricSystem) it else it.celsiusToFahrenheit() }
                    addRow(title, shown?.toString()) {
                        // The dialog opens on the shown value, and the entry is converted back to
                        // Celsius before it reaches the presenter.
                        askValue(title, shown) { value ->
                            presenter.onBasalTemperatureChanged(value?.let { if (item.isMetricSystem) it else it.fahrenheitToCelsius() })
                        }
                    }
                }
                is SymptomListItem.Weight -> {
                    val title = getString(if (item.isMetricSystem) R.string.weight_unit_kg else R.string.weight_unit_lb)
                    // Weight is stored in kilograms, and the row shows pounds in imperial units.
                    val shown = item.value?.let { if (item.isMetricSystem) it else it.kgToPounds() }
                    addRow(title, shown?.toString()) {
                        askValue(title, shown) { value ->
                            presenter.onWeightChanged(value?.let { if (item.isMetricSystem) it else it.poundsToKg() })
                        }
                    }
                }
            }
        }
    }

    private fun addTags(title: String, tags: List<SymptomListItem.TagEntry>) {
        container.addView(TextView(this).apply { text = title })
        val group = ChipGroup(this)
        tags.forEach { entry ->
            group.addView(Chip(this).apply {
                // Each tag's label comes from its presentation mapping.
                text = getString(entry.tag.presentationFor().getLabelRes(entry.tag))
                isCheckable = true
                isChecked = entry.isSelected
                // The chip's own toggle is redrawn by the next showItems after the presenter
                // applies the click.
                setOnClickListener { presenter.onTagClicked(entry.tag) }
            })
        }
        container.addView(group)
    }

    private fun addRow(title: String, value: String?, onClick: () -> Unit) {
        container.addView(TextView(this).apply {
            // For example, "kg" with "61.5" shows "kg: 61.5", and a null value shows "kg" alone.
            text = if (value == null) title else "$title: $value"
            setOnClickListener { onClick() }
        })
    }

    /**
     * An empty entry gives null, which removes the value.
     */
    private fun askValue(title: String, current: Float?, onValue: (Float?) -> Unit) {
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            setText(current?.toString().orEmpty())
        }
        // Only one number dialog stays open, and the field lets onDestroy dismiss it.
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
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_CYCLE_DAY_TYPE = "extra_cycle_day_type"

        /**
         * The date is written in LocalDate's ISO form, which providePresenter reads back with
         * LocalDate.parse.
         */
        fun createIntent(context: Context, date: LocalDate, source: AnalyticsScreen): Intent {
            return Intent(context, SymptomListActivity::class.java).apply {
                putExtra(EXTRA_DATE, date.toString())
                putExtra(EXTRA_SOURCE, source.name)
            }
        }

        /**
         * Same intent as createIntent, with no cycle day type, so the presenter looks up the day
         * type itself.
         */
        fun newIntent(context: Context, date: LocalDate, source: AnalyticsScreen): Intent =
            createIntent(context, date, source)

        /**
         * With the cycle day type, which the list reads; the activity reads no day of cycle.
         */
        fun newIntent(context: Context, date: LocalDate, cycleDayType: Int, source: AnalyticsScreen, dayOfCycle: Int?): Intent =
            createIntent(context, date, source).putExtra(EXTRA_CYCLE_DAY_TYPE, cycleDayType)

        /**
         * Only builds the intent, like createIntent; starting it is left to the caller.
         */
        fun start(context: Context, date: LocalDate, source: AnalyticsScreen): Intent =
            createIntent(context, date, source)
    }
}
