/*
 * Lets a beta tester fill in a cycle profile through a Moxy view. The presenter pushes values in
 * through the CycleSettingsView callbacks. Each callback fills a field and rewires its picker, and
 * every user choice goes straight back to a presenter setter. Dagger supplies the presenter and
 * theme before onCreate runs. The dialog field holds the latest number picker so onPause can
 * dismiss it, and the Next button asks the presenter to complete.
 */
package com.gartavio.womancalendar.beta.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.cycle.mode.PredictionMode
import app.cycle.setup.CycleSettingsView
import app.date.DateFormatter
import symptom.SymptomIcons
import app.analytics2.Tag
import settingsview.NumberPickerDialogBuilder as NumberPickerDialog
import app.ui.setStatusBarLight
import app.ui.utils.ThemeAttrs
import utils.animateVisibility
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.beta.mvp.BetaTesterOptionsPresenter
import com.gartavio.womancalendar.launcher.ui.LauncherActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.android.AndroidInjection
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalDate
import ui.binding.AcBetaTesterOptionsBinding
import app.binding.FilterItemBinding as ItemChipBinding

class BetaTesterOptionsActivity : MvpAppCompatActivity(), CycleSettingsView {

    // Goal codes offered in the goal dropdown, in display order
    private val goals = listOf(5, 4, 0)
    /**
     * Age choices in years; each value equals its index, so dropdown position i selects i years.
     */
    private val years = listOf(0, 1, 2, 3, 4, 5)

    private fun getGoalTitles(): Array<String> = goals.map {
        getString(getGoalTitleRes(it))
    }.toTypedArray()

    private fun getYearTitles(): Array<String> = years.map {
        formatYears(it)
    }.toTypedArray()

    /**
     * Filled by Dagger and handed to Moxy through providePresenter, so Moxy uses this instance
     * rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BetaTesterOptionsPresenter

    private lateinit var binding: AcBetaTesterOptionsBinding

    /**
     * Latest number picker shown; it is kept only so onPause can dismiss it.
     */
    private var dialog: AlertDialog? = null

    @ProvidePresenter
    fun providePresenter(): BetaTesterOptionsPresenter {
        return presenter
    }

    private fun setupDropdown(
        view: MaterialAutoCompleteTextView,
        array: Array<String>,
        onItemClickListener: AdapterView.OnItemClickListener
    ) {
        view.setSimpleItems(array)
        view.onItemClickListener = onItemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy's delegate asks providePresenter
        // for the presenter there and theme is read two lines later.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_beta_tester_options)

        binding.tilCycleDate.setEndIconOnClickListener(null)
        binding.tilPeriodLength.setEndIconOnClickListener(null)
        binding.tilGoal.setEndIconOnClickListener(null)

        binding.tilYearOfBirth.setEndIconOnClickListener(null)
        binding.tilGeneratedData.setEndIconOnClickListener(null)
        binding.tilCycleLength.setEndIconOnClickListener(null)


        binding.btnNext.setOnClickListener { presenter.onCompleteRequested() }
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun showEmptyState() {
        binding.progressBar.animateVisibility(false)
        binding.llDetails.animateVisibility(true)
    }

    /**
     * Swaps the form for the progress bar, the reverse of showEmptyState.
     */
    override fun showSaved() {
        binding.progressBar.animateVisibility(true)
        binding.llDetails.animateVisibility(false)
    }

    /**
     * A filled profile hides both the form and the Next button and shows the filled-profile group;
     * an unfilled one does the opposite.
     */
    override fun setProfileFilled(isProfileFilled: Boolean) {
        binding.llDetails.animateVisibility(!isProfileFilled)
        binding.btnNext.animateVisibility(!isProfileFilled)
        binding.groupProfileIsFilled.animateVisibility(isProfileFilled)
    }

    override fun setGoal(goal: Int) {
        binding.tvGoal.setText(getGoalTitleRes(goal))
        // The dropdown is rebuilt on every call; a tap at position p sends goals[p], so picking
        // the second item sends 4.
        setupDropdown(
            binding.tvGoal,
            getGoalTitles()
        ) { _, _, position, _ -> presenter.setGoal(goals[position]) }
    }

    /**
     * Codes other than 4 and 5, including 0 and any unknown value, fall back to the cycle title.
     */
    private fun getGoalTitleRes(goal: Int): Int = when (goal) {
        4 -> R.string.on_boarding_title_step_goal_new_get_pregnant
        5 -> R.string.on_boarding_title_step_goal_new_get_pregnant_later
        else -> R.string.on_boarding_title_step_goal_new_cycle
    }

    override fun showAge(years: Int) {
        binding.tvGeneratedData.setText(formatYears(years))
        setupDropdown(binding.tvGeneratedData, getYearTitles()) { _, _, position, _ ->
            presenter.setYears(
                this.years[position]
            )
        }
    }

    private fun formatYears(year: Int): String {
        // The count picks the plural form and is also the format argument, so 1 and 3 can get
        // different wording.
        return resources.getQuantityString(R.plurals.on_boarding_years, year, year)
    }

    override fun setPeriodLengthRange(minLength: Int, maxLength: Int, periodLength: Int) {
        binding.tvPeriodLength.text = String.format(Locale.getDefault(), "%s", periodLength)
        // The listener captures periodLength as of this call, so the picker opens on that value
        // until the presenter calls again with a new one.
        binding.tvPeriodLength.setOnClickListener {
            dialog = NumberPickerDialog(this)
                .setRange(minLength, maxLength)
                .setSelectedValue(periodLength)
                .setValueListener(presenter::setPeriodLength)
                .setTitle(getString(R.string.settings_cycle_period_length))
                .show()
        }
    }

    override fun setCycleLengthRange(minLength: Int, maxLength: Int, cycleLength: Int) {
        binding.tvCycleLength.text = String.format(Locale.getDefault(), "%s", cycleLength)
        // Same pattern as period length: the shown value and the picker's preselection both come
        // from this call's arguments.
        binding.tvCycleLength.setOnClickListener {
            dialog = NumberPickerDialog(this)
                .setRange(minLength, maxLength)
                .setSelectedValue(cycleLength)
                .setValueListener(presenter::setCycleLength)
                .setTitle(getString(R.string.settings_cycle_length))
                .show()
        }
    }

    override fun showLoading() {
       // Only shows a fixed toast; no view changes visibility here.
       Toast.makeText(this@BetaTesterOptionsActivity,"Profile created succesfully!",Toast.LENGTH_SHORT).show()
    }

    override fun setLastCycleDate(lastCycleDate: LocalDate) {
        binding.tvCycleDate.text =  DateFormatter.formatDateMaybeYear(this, lastCycleDate, false)
        // The picker reopens at the date from this call until the presenter calls again with
        // another one.
        binding.tvCycleDate.setOnClickListener { showLastCycleDatePicker(lastCycleDate) }
    }

    private fun showLastCycleDatePicker(lastCycleDate: LocalDate) {
        // The picker counts months from 0 and LocalDate from 1, so March arrives as 2 and is sent
        // back as LocalDate.of(year, 3, day).
        val datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                val date = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
                presenter.setLastCycleDate(date)
            },
            lastCycleDate.year,
            lastCycleDate.monthValue - 1,
            lastCycleDate.dayOfMonth
        )
        // Caps the selection at the current moment so no future date can be chosen.
        datePickerDialog.maxDate = Calendar.getInstance()
        datePickerDialog.setAccentColor(ThemeAttrs.getColorAttr(this, R.attr.colorAccent))
        // Shown as a fragment rather than stored in dialog, so the fragment manager owns its
        // lifetime.
        datePickerDialog.show(supportFragmentManager, "")
    }

    override fun setBirthYearRange(minValue: Int, maxValue: Int, yearOfBirth: Int) {
        binding.tvYearOfBirth.text = String.format(Locale.getDefault(), "%s", yearOfBirth)
        binding.tvYearOfBirth.setOnClickListener {
            // Same capture rule as the other pickers: yearOfBirth is fixed when this listener is
            // set.
            dialog = NumberPickerDialog(this)
                .setRange(minValue, maxValue)
                .setSelectedValue(yearOfBirth)
                .setValueListener(presenter::setYearOfBirth)
                .setTitle(getString(R.string.settings_year_of_birth))
                .show()
        }
    }

    override fun showTagSelection(tag: List<Tag>, selected: List<Tag>) {
        // The preselection becomes a set for membership checks in setupTags.
        binding.chipGroup.setupTags(tag, selected.toSet()) { value ->
            presenter.setSelectedTags(value)
        }
    }

    /**
     * Declared inside the activity so the extension can call getString; clearing views first keeps
     * repeated calls from stacking chips.
     */
    fun ChipGroup.setupTags(
        items: List<Tag>,
        preselectedItems: Set<Tag>,
        onSelectionChanged: (List<Tag>) -> Unit
    ) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)

        items.forEach { tag ->
            val tagTitle =
                getString(SymptomIcons.get(tag, PredictionMode.LIST).getLabelRes(tag))

            val chipBinding = ItemChipBinding.inflate(inflater, this, false)
            val chip = chipBinding.chip
            chip.text = tagTitle
            // The tag's string form is the only link from a chip back to its Tag, so two Tags with
            // the same string would be selected together.
            chip.tag = tag.toString()
            // Fresh ids let the listener map checkedIds back to chips with findViewById.
            chip.id = View.generateViewId()
            chip.isChecked = preselectedItems.contains(tag)
            addView(chipBinding.chip)
        }

        // Installed after the chips are added, replacing any earlier listener; each change reports
        // the full current selection, not just the chip that changed.
        setOnCheckedStateChangeListener { group, checkedIds ->
            val selected = checkedIds.mapNotNull { id ->
                group.findViewById<Chip>(id)?.tag
            }.mapNotNull { it as? String }
            // Filtering items keeps their original order, not the order in which chips were
            // checked.
            onSelectionChanged(items.filter { it.toString() in selected })
        }
    }


    /**
     * Starts the launcher without finishing this activity, which stays on the back stack.
     */
    override fun close() {
        val intent = Intent(this, LauncherActivity::class.java)
        startActivity(intent)
    }

    /**
     * Read in onCreate to make the status bar light when the theme is not dark.
     */
    @Inject
    lateinit var theme: AppTheme
}
