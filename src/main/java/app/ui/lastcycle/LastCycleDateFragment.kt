/*
 * An onboarding step where the user picks the start date of their last cycle on a CalendarView.
 * Each tapped day becomes a LocalDate, gives haptic feedback and is sent to the Moxy-managed
 * presenter. The presenter pushes the chosen date back through showLastCycleDate, which updates
 * the footer, the title and the calendar position. The today button forwards a continue action.
 * Injection in onAttach must happen before the moxyPresenter delegate uses presenterProvider.
 */
package app.ui.lastcycle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.CalendarBinding2
import app.date.DateFormatter
import app.util.time.DateTimeUtils as DateTimeConverter
import app.onboarding.bundles.OnBoardingStepFragment as BaseOnBoardingStepFragment
import app.onboarding.lastcycle2.LastCycleDateView
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.hapticKeyTap
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.lastCycle.mvp.LastCyclePresenter
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import javax.inject.Provider
import injection.Injector
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class LastCycleDateFragment : BaseOnBoardingStepFragment(), LastCycleDateView {

    @Inject
    lateinit var presenterProvider: Provider<LastCyclePresenter>

    private lateinit var binding: CalendarBinding2

    override val presenter: LastCyclePresenter by moxyPresenter { presenterProvider.get() }

    override val toolbarContainer: ConstraintLayout get() = binding.rootLayout

    /**
     * Turns the date at midnight into epoch millis for the CalendarView, shows the year in the
     * footer and shows the weekday and date as the title. For example, 2023-05-14 puts "2023" in
     * the footer and sets the calendar to the start of that day.
     */
    override fun showLastCycleDate(lastCycleDate: LocalDate) {
        val instant = DateTimeConverter.toEpochMillis(lastCycleDate.atTime(LocalTime.MIN))
        binding.footerText.text = String.format(Locale.getDefault(), "%d", lastCycleDate.year)
        binding.titleText.text = DateFormatter.formatWeekdayAndDate(requireContext(), lastCycleDate)
        binding.calendarView.date = instant
    }

    override fun onAttach(context: Context) {
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every binding access in this class depends on this assignment, including
        // toolbarContainer and showLastCycleDate.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_last_cycle_date, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.todayButton.setOnClickListener(::onContinueClick)
        binding.calendarView.setOnDateChangeListener(::onDateSelected)
        // Sets the upper bound to the current moment, so days after today cannot be selected; it
        // is recomputed each time the view is created.
        binding.calendarView.maxDate = Calendar.getInstance().timeInMillis
    }

    private fun onContinueClick(view: View) {
        presenter.onContinueClicked()
    }

    private fun onDateSelected(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        // CalendarView reports zero-based months
        val date = LocalDate.of(year, month + 1, dayOfMonth)
        binding.calendarView.hapticKeyTap()
        presenter.onLastCycleDateSelected(date)
    }

    companion object {

        /**
         * The toolbar config may be null and is passed on unchanged to createArguments.
         */
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): LastCycleDateFragment {
            return LastCycleDateFragment().apply {
                arguments = createArguments(toolbarConfig)
            }
        }
    }
}
