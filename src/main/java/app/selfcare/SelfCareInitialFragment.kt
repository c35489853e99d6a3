/*
 * Shows a first-run self-care screen with year of birth, cycle length and goal, each editable
 * through a picker or dialog. Clicks go to a Moxy presenter, which calls the view methods back to
 * fill the texts or open pickers, and chosen values return through its save methods. close hands a
 * fragment result to the parent instead of navigating.
 */
package app.selfcare

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.binding.OnboardingBinding as FragmentSelfcareInitialBinding
import settings.analytics.AnalyticsSource
import lc0.GoalEditDialog
import settingsview.NumberPickerDialogBuilder as NumberPickerDialog
import selfcare.SelfCareEntryFragment
import app.branotix.BranoTixView as SelfCareInitialView
import onboarding7.AppTheme
import app.yearofbirth.ui.YearOfBirthDialog as YearPickerDialog
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.selfcare.initial.mvp.SelfCareInitialPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import dagger.android.support.AndroidSupportInjection

class SelfCareInitialFragment : MvpAppCompatFragment(), SelfCareInitialView {

    @Inject
    lateinit var router: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<SelfCareInitialPresenter>

    /**
     * The provider is only called when Moxy has no presenter for this fragment yet.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private lateinit var binding: FragmentSelfcareInitialBinding

    /**
     * The open number or year picker, or null; the pickers' dismiss listeners and onDestroyView
     * reset it.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before Moxy may need
        // to build the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_selfcare_initial, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dismisses a picker that is still open, so its window and listeners go with the view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener { presenter.onCloseClick() }
        binding.thirdLayout.setOnClickListener { presenter.onGoalClick() }
        binding.firstLayout.setOnClickListener { presenter.onCycleLengthClick() }
        binding.fourthLayout.setOnClickListener { presenter.onYearOfBirthClick() }
    }

    override fun showBranoTix(yearOfBirth: Int, cycleLength: Int, goal: Int) {
        binding.footerText.text = String.format(Locale.getDefault(), "%d", yearOfBirth)
        binding.secondText.text = formatDays(cycleLength)
        binding.fourthText.setText(goalTitleRes(goal))
    }

    override fun showCycleLengthRange(cycleLength: Int, minCycleLength: Int, maxCycleLength: Int) {
        showCycleLengthPicker(
            R.string.settings_cycle_length,
            cycleLength,
            minCycleLength,
            maxCycleLength
        ) { presenter.saveCycleLength(it) }
    }

    override fun showSource(source: AnalyticsSource) {
        // The analytics source is matched to a GoalEditSource by enum name; a name with no match
        // passes null.
        val goalEditDialog = GoalEditDialog.newInstance(goal.GoalEditSource.values().firstOrNull { it.name == source.name })
        childFragmentManager.beginTransaction()
            .add(goalEditDialog, GoalEditDialog::class.java.simpleName)
            .commit()

        // When the dialog posts a result under this key, the presenter reloads the profile data.
        goalEditDialog.setFragmentResultListener(
            "goal_edit_dialog_request_key"
        ) { _, _ -> presenter.showProfileData() }
    }

    override fun showBirthYearRange(yearOfBirth: Int, minYear: Int, maxYear: Int, maxEuYear: Int) {
        // requireContext throws if the fragment is detached, unlike showCycleLengthPicker, which
        // returns quietly.
        val ctx = requireContext()
        dialog = YearPickerDialog(ctx, maxEuYear)
            .setRange(minYear, maxYear)
            .setSelectedValue(yearOfBirth)
            .setValueListener { presenter.saveYearOfBirth(it) }
            .setOnDismissListener { dialog = null }
            .setTitle(R.string.settings_year_of_birth).show()
    }

    override fun close() {
        val resultBundle = Bundle().apply {
            // The parent listening on selfcare_state_request receives the INITIAL view state; this
            // fragment does not remove itself.
            putSerializable("selfcare_state_result", SelfCareEntryFragment.ViewState.INITIAL)
        }
        setFragmentResult("selfcare_state_request", resultBundle)
    }

    private fun formatDays(days: Int): String {
        // The count selects the plural form and is also substituted, so 28 gives the resource's
        // plural text with 28 in it.
        return resources.getQuantityString(R.plurals.days, days, days)
    }

    @StringRes
    private fun goalTitleRes(goal: Int): Int {
        // Goal codes 2 and 4 share the soon title and 5 has the later title, while any other
        // value, including unknown ones, falls back to the track period title.
        return when (goal) {
            2, 4 -> R.string.on_boarding_multichoice_goal_get_pregnant_soon
            5 -> R.string.on_boarding_multichoice_goal_get_pregnant_later
            else -> R.string.on_boarding_multichoice_goal_track_period
        }
    }

    private fun showCycleLengthPicker(
        @StringRes titleRes: Int,
        value: Int,
        minValue: Int,
        maxValue: Int,
        onValueChanged: (value: Int) -> Unit
    ) {
        // A detached fragment has no context, so no picker is shown and dialog keeps its old
        // value.
        val ctx = context ?: return
        dialog = NumberPickerDialog(ctx)
            .setRange(minValue, maxValue)
            .setSelectedValue(value)
            .setValueListener(onValueChanged)
            .setOnDismissListener { dialog = null }
            .setTitle(titleRes).show()
    }

    companion object {
        fun newInstance(): SelfCareInitialFragment = SelfCareInitialFragment()
    }
}
