/*
 * Shows the initial self-care summary (year of birth, cycle length and goal) and lets the user
 * edit each value, while a Moxy presenter holds the logic and calls back through BranoTixView.
 * Clicks go to the presenter, which answers with show…Range or showSource calls that open a picker
 * or the goal dialog. A picked value goes back to the presenter through save…, and the presenter's
 * showBranoTix refreshes the three texts. The open picker is kept in one dialog field, which is
 * cleared on dismiss and on view destruction. close() hands control back to the parent through a
 * fragment result.
 */
package app.ui.selfcare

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
import app.yearofbirth.ui.YearOfBirthDialog
import app.branotix.BranoTixView
import app.dradario.DradarioItem
import app.binding.OnboardingBinding
import injection.Injector
import goal.ui.GoalEditDialogFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import ru.evtatia.sdk.auth.R
import selfcare.SelfCareEntryFragment
import settings.analytics.AnalyticsSource
import settingsview.NumberPickerDialogBuilder
import com.gartavio.womancalendar.selfcare.initial.mvp.SelfCareInitialPresenter
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class SelfCareInitialFragment : MvpAppCompatFragment(), BranoTixView {

    /**
     * The delegate calls presenterProvider.get(), so injection in onAttach has to happen before
     * the presenter is first created.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<SelfCareInitialPresenter>

    @Inject
    lateinit var navigator: DradarioItem

    private lateinit var binding: OnboardingBinding
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that the lateinit fields are set before any lifecycle code
        // reaches them.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<OnboardingBinding>(
            inflater,
            com.gartavio.womancalendar.R.layout.fr_selfcare_initial,
            container,
            false
        )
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
        // The mapping is nextButton to close, thirdLayout to goal, firstLayout to cycle length and
        // fourthLayout to year of birth; the handler names follow their own numbering, not the
        // view names.
        binding.nextButton.setOnClickListener { onFirstButtonClick(it) }
        binding.thirdLayout.setOnClickListener { onSecondButtonClick(it) }
        binding.firstLayout.setOnClickListener { onThirdButtonClick(it) }
        binding.fourthLayout.setOnClickListener { onFourthButtonClick(it) }
    }

    private fun onFirstButtonClick(v: View) {
        presenter.onCloseClick()
    }

    private fun onSecondButtonClick(v: View) {
        presenter.onGoalClick()
    }

    private fun onThirdButtonClick(v: View) {
        presenter.onCycleLengthClick()
    }

    private fun onFourthButtonClick(v: View) {
        presenter.onYearOfBirthClick()
    }

    override fun showBirthYearRange(
        currentYear: Int,
        minYear: Int,
        maxYear: Int,
        limitedMaxYear: Int
    ) {
        val context = requireContext()
        // Keeps the picker in the shared field, so onDestroyView can dismiss it; a second open
        // picker replaces the reference to the first.
        dialog = YearOfBirthDialog(context, limitedMaxYear)
            .setRange(minYear, maxYear)
            .setSelectedValue(currentYear)
            .setValueListener { year ->
                onYearOfBirthPicked(year)
            }
            .setOnDismissListener {
                dialog = null
            }
            .setTitle(com.gartavio.womancalendar.R.string.settings_year_of_birth)
            .show()
    }

    override fun showBranoTix(yearOfBirth: Int, cycleLength: Int, goal: Int) {
        // Formats with the device's default locale, so the digits follow the user's number
        // formatting.
        val yearOfBirthText = String.format(Locale.getDefault(), "%d", yearOfBirth)
        binding.footerText.setText(yearOfBirthText)
        binding.secondText.setText(formatDays(cycleLength))
        binding.fourthText.setText(getGoalTitleRes(goal))
    }

    @StringRes
    private fun getGoalTitleRes(goal: Int): Int {
        // Maps the goal code to a title, for example 2 or 4 gives "get pregnant soon", 5 gives
        // "get pregnant later", and any other value, such as 3, falls back to "track period".
        return when (goal) {
            2, 4 -> com.gartavio.womancalendar.R.string.on_boarding_multichoice_goal_get_pregnant_soon
            5 -> com.gartavio.womancalendar.R.string.on_boarding_multichoice_goal_get_pregnant_later
            else -> com.gartavio.womancalendar.R.string.on_boarding_multichoice_goal_track_period
        }
    }

    private fun formatDays(days: Int): String {
        // The count is passed twice: it picks the plural form for the locale and it also fills the
        // number placeholder, for example 28 selects the "other" form in English and inserts 28.
        return resources.getQuantityString(R.plurals.days, days, days)
    }

    override fun showCycleLengthRange(currentCycleLength: Int, minCycleLength: Int, maxCycleLength: Int) {
        showNumberPicker(
            com.gartavio.womancalendar.R.string.settings_cycle_length,
            minCycleLength,
            maxCycleLength,
            currentCycleLength
        ) {
            onCycleLengthPicked(it)
        }
    }

    // Reports the initial self-care state back to the parent fragment
    override fun close() {
        // The key "selfcare_state_result" and the request key must match what the parent listens
        // for; the value is an enum, which is why putSerializable is used.
        val bundle = Bundle()
        bundle.putSerializable("selfcare_state_result", SelfCareEntryFragment.ViewState.INITIAL)
        setFragmentResult("selfcare_state_request", bundle)
    }

    private fun showNumberPicker(
        @StringRes titleStringRes: Int,
        minValue: Int,
        maxValue: Int,
        selectedValue: Int,
        listener: (i: Int) -> Unit,
    ) {
        // If the fragment is already detached, no picker opens and the call silently does nothing.
        val context = context ?: return
        dialog = NumberPickerDialogBuilder(context)
            .setRange(minValue, maxValue)
            .setSelectedValue(selectedValue)
            .setValueListener(listener)
            .setOnDismissListener { dialog = null }
            .setTitle(titleStringRes)
            .show()
    }

    private fun onCycleLengthPicked(cycleLength: Int) {
        presenter.saveCycleLength(cycleLength)
    }

    private fun onYearOfBirthPicked(yearOfBirth: Int) {
        presenter.saveYearOfBirth(yearOfBirth)
    }

    override fun showSource(source: AnalyticsSource) {
        val fragment = GoalEditDialogFragment.newInstance(source)
        val manager = childFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        // The dialog goes into childFragmentManager under its class simple name as its tag; commit
        // schedules the add and does not run it at once.
        fragmentTransaction.add(fragment, GoalEditDialogFragment::class.java.simpleName)
        fragmentTransaction.commit()
        // Any result under this key only makes the presenter reload the profile data; the bundle
        // contents are ignored.
        fragment.setFragmentResultListener("goal_edit_dialog_request_key") { requestKey, bundle ->
            onGoalEditResult(requestKey, bundle)
        }
    }

    private fun onGoalEditResult(s: String, bundle: Bundle) {
        presenter.showProfileData()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no arguments bundle; its state comes from the
         * injected presenter.
         */
        fun create(): SelfCareInitialFragment {
            return SelfCareInitialFragment()
        }
    }
}
