/*
 * Onboarding step that shows a scrollable calendar where the user marks the dates of their last
 * cycle. It works with two presenters: LastCycleCalendarPresenter is told about the date selection
 * and calendar updates, and EditModePresenter handles taps, month changes, cycle data and saving.
 * The calendar, its day renderer and its listeners are set up in showMonthRange. That call must
 * come before showCycles or showCycleDates, because both use the renderer it creates. Several view
 * callbacks do no drawing of their own and only tell the step presenter that the calendar was
 * updated.
 */
package lastcycle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.CalendarScreenBinding5
import app.onboarding.bundles.OnBoardingStepFragment
import app.onboarding.toolbar.OnBoardingToolbarConfig
import app.ui.helpers.dpToPxInt
import app.ui.helpers.fadeByFlag
import app.ui.helpers.fadeTo
import app.ui.helpers.hapticKeyTap
import app.ui.SpacingItemDecoration
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter
import com.gartavio.womancalendar.onboarding.app.step.lastCycle.calendar.mvp.LastCycleCalendarPresenter
import cycles.CycleCalendarView
import app.cycle.view.LansaNexView
import app.cycle3.CycleDay
import calendar.edit.EditModeDayRenderer
import calendar.edit.EditModeDayViewFactory
import dagger.android.support.AndroidSupportInjection
import moxy.ktx.MoxyKtxDelegate
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.ArrayList
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Provider

class LastCycleCalendarFragment : OnBoardingStepFragment(), CycleCalendarView,
    LansaNexView {
 /**
  * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
  */
 private lateinit var  binding: CalendarScreenBinding5

 @Inject
 lateinit var  presenterProvider: Provider<LastCycleCalendarPresenter>

 @Inject lateinit var  editPresenterProvider: Provider<EditModePresenter>

 /**
  * The provider is called only when the delegate needs a new instance, and the tag string names
  * this presenter within mvpDelegate.
  */
 override val presenter: LastCycleCalendarPresenter by MoxyKtxDelegate(
  mvpDelegate,
  LastCycleCalendarPresenter::class.java.name + ".presenter"
 ) { presenterProvider.get() }

 /**
  * Uses its own tag, so it is kept apart from the step presenter in the same mvpDelegate.
  */
 private val editPresenter: EditModePresenter by MoxyKtxDelegate(
  mvpDelegate,
  EditModePresenter::class.java.name + ".presenter"
 ) { editPresenterProvider.get() }

 /**
  * Created in showMonthRange; showCycles and showCycleDates throw if they run before it exists.
  */
 private lateinit var  editModeDayDecorator: EditModeDayRenderer

 /**
  * Null means this step puts no toolbar into a container of its own.
  */
 override val toolbarContainer: Nothing? get() {
  return null
 }

 override fun onAttach(context: Context) {
  // Injection runs before super.onAttach, so both provider fields are set before either presenter
  // delegate can call them.
  AndroidSupportInjection.inject(this)
  super.onAttach(context)
 }

 override  fun onCreateView(
  inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
 ): View {
  binding =
   DataBindingUtil.inflate(inflater, R.layout.fr_onboarding_step_last_cycle_calendar, container, false)
  return binding.root
 }

 override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  binding.button.setOnClickListener({ v -> onAddCycleClick(v) })
 }

 override  fun showAvailability(isAvailable: Boolean) {
  // The save button can only be pressed while the presenter reports that the selection is
  // available.
  binding.button.setEnabled(isAvailable)
 }

 override  fun showProgress() {
 }

 override  fun hideProgress() {
  // Hiding progress counts as a calendar update for the step presenter, as do showEmptyState and
  // hideEmptyState.
  presenter.onCalendarUpdated()
 }

 override  fun showStartMessage(isStartMessage: Boolean) {
  val titleResId: Int =
   if (isStartMessage) R.string.on_boarding_last_cycle_calendar_title_start else R.string.on_boarding_last_cycle_calendar_title_tap
  // The start title goes straight into the first text view. Otherwise the tap title goes into the
  // second view, the first view fades out (300), and the second fades in from alpha 0 to 1 after a
  // start delay of 500.
  if (!isStartMessage) {
   binding.tvMessageSecond.setText(titleResId)
   binding.tvMessageFirst.fadeByFlag(false, 300)
   binding.tvMessageSecond.fadeTo(1.0f, startAlpha = 0.0f, startDelay = 500)
  } else {
   binding.tvMessageFirst.setText(titleResId)
  }
 }

 override  fun showMonth(yearMonth: YearMonth) {
 }

 override  fun showMonthRange(startDate: YearMonth, endDate: YearMonth) {
  val context: Context = requireContext()
  // A new renderer is made on each call, so later cycle and selection data go to this instance.
  editModeDayDecorator = EditModeDayRenderer(context)
  binding.calendar.setMonthRange(startDate, endDate)
  // Example: if the card is 200 px tall and 86 dp equals 258 px, the first month starts 458 px
  // from the top, with 96 dp of space below the last month.
  val verticalCalendarSpacing: Int = 86.dpToPxInt()
  val verticalBottomSpacing: Int = 96.dpToPxInt()
  // Top padding keeps the first month below the card overlaying the calendar
  binding.calendar.addItemDecoration(
   SpacingItemDecoration(
    *intArrayOf(
     0,
     binding.card.getHeight() + verticalCalendarSpacing,
     0,
     verticalBottomSpacing
    )
   )
  )
  // From here on, scrolling between months and tapping days both reach the edit presenter.
  binding.calendar.setCurrentMonthChangeListener { onMonthChanged(it) }
  binding.calendar.setDayViewAdapter(EditModeDayViewFactory())
  binding.calendar.setDayDecorator(editModeDayDecorator)
  binding.calendar.setDaySelectionListener { onDateSelected(it) }
  // Opens on the current month, whatever range was passed in.
  binding.calendar.scrollToMonth(YearMonth.now())
 }

 override  fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
  // The edit presenter and the renderer get the same map; refreshDays then redraws the days with
  // it.
  editPresenter.updateCycleDays(cyclesDaysList, null)
  editModeDayDecorator.setCycleDays(cyclesDaysList)
  binding.calendar.refreshDays()
 }

 override fun showCycleDates(
  selectedDates: ArrayList<LocalDate>,
  unselectedDates: ArrayList<LocalDate>
 ) {
  // The step presenter learns the new selection first, then the renderer marks selected and
  // unselected days and the calendar redraws.
  presenter.onDatesChanged(selectedDates, unselectedDates)
  editModeDayDecorator.setSelectedDates(selectedDates, unselectedDates)
  binding.calendar.refreshDays()
 }

 override  fun showEmptyState() {
  presenter.onCalendarUpdated()
 }

 override  fun hideEmptyState() {
  presenter.onCalendarUpdated()
 }

 override  fun showCycleLengths(avgCycleLength: Int, lastCycleLength: Int) {
  // Both lengths are ignored; the call only makes the edit presenter reload its virtual slots.
  editPresenter.reloadVirtualSlots()
 }

 private fun onAddCycleClick(v: View) {
  // Saving goes through the edit presenter; the click does not reach the step presenter directly.
  editPresenter.onSaveSelectedDates(0)
 }

 private fun onMonthChanged(month: YearMonth) {
  editPresenter.onMonthChanged(month)
 }

 private fun onDateSelected(date: LocalDate) {
  // Haptic feedback is given before the tap is forwarded.
  binding.calendar.hapticKeyTap()
  editPresenter.onDateClicked(date)
 }

 companion object {
  fun newInstance( toolbarConfig: OnBoardingToolbarConfig?): LastCycleCalendarFragment {
   // Arguments come from the base class helper, and the toolbar config may be null.
   val fragment = LastCycleCalendarFragment()
   fragment.setArguments(
    OnBoardingStepFragment.createArguments(
     toolbarConfig
    )
   )
   return fragment
  }
 }
}
