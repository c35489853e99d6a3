/*
 * Shows a CalendarView date picker driven by SpecialEventDatePresenter. The presenter pushes the
 * chosen date and its lower bound through showSpecialEventDate and showMinDate, and the fragment
 * sends back each tapped day and the continue click. Dagger fills presenterProvider in onAttach,
 * before the moxyPresenter delegate reads it. binding is set in onCreateView, before onViewCreated
 * wires the listeners.
 */
package app.injector.specialevent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.CalendarBinding2
import app.datepicker.DatePickerView
import app.date.DateFormatter
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.util.time.DateTimeUtils as DateTimeConverter
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.step.specialEvent.date.mvp.SpecialEventDatePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Weight-loss step where the user picks the date of her special event; days before the presenter's
 * minimum date cannot be picked.
 */
class SpecialEventDateTarget : OnBoardingStepFragment(), DatePickerView {

    @Inject
    lateinit var presenterProvider: Provider<SpecialEventDatePresenter>

    private lateinit var binding: CalendarBinding2

    override val presenter: SpecialEventDatePresenter by moxyPresenter { presenterProvider.get() }

    override val toolbarContainer: ConstraintLayout get() = binding.rootLayout

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenterProvider is set before anything that
        // creates the presenter can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the returned root is added to container by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_last_cycle_date, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // todayButton is wired to onContinueClicked, not to picking today's date.
        binding.todayButton.setOnClickListener { presenter.onContinueClicked() }
        binding.calendarView.setOnDateChangeListener(::onDateSelected)
    }

    override fun showSpecialEventDate(date: LocalDate) {
        binding.titleText.text = DateFormatter.formatWeekdayAndDate(requireContext(), date)
        binding.calendarView.date = toMillis(date)
    }

    override fun showMinDate(date: LocalDate) {
        binding.calendarView.minDate = toMillis(date)
    }

    private fun onDateSelected(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        // CalendarView reports zero-based months
        presenter.onDateSelected(LocalDate.of(year, month + 1, dayOfMonth))
    }

    /**
     * Both the selected date and minDate are converted at midnight (LocalTime.MIN) of their day,
     * so they compare by day alone.
     */
    private fun toMillis(date: LocalDate) = DateTimeConverter.toEpochMillis(date.atTime(LocalTime.MIN))

    companion object {
        // The toolbar config, which may be null, goes into the fragment's arguments through
        // createArguments, and arguments are restored when the system recreates the fragment.
        fun newInstance(toolbarConfig: OnBoardingToolbarConfig?): SpecialEventDateTarget {
            return SpecialEventDateTarget().apply {
                arguments = createArguments(toolbarConfig)
            }
        }
    }
}
