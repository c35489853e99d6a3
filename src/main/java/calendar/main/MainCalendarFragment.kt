/*
 * Shows a scrolling month calendar that switches between a view mode and an edit mode, driven by
 * two Moxy presenters. The presenters call back into this class through its view interface.
 * hideLoading installs the view-mode adapter, decorator and listeners, and showNoteSource swaps in
 * the edit-mode ones. Each data callback stores its data in the matching decorator and then calls
 * refreshDays to redraw the days. A day-info bottom sheet shares this fragment's Moxy delegate,
 * and a date or timezone broadcast registered between onStart and onStop triggers a refresh. The
 * today button's tag keeps the last visibility alpha so both modes can read it.
 */
package calendar.main

import actions.CalendarActions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter
import com.gartavio.womancalendar.cycle.length.ui.RealCycleLengthActivity
import ui.binding.CalendarScreenBinding
import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity
import app.cycle3.CycleDay
import dayinfo.DayInfoSheetState
import calendar.edit.EditModeDayViewFactory as EditModeDayAdapter
import calendar.edit.EditModeDayRenderer as EditModeDecorator
import app.analytics.events.AnalyticsSource as NoteSource
import analytics.questions.QuestionSymptomsShownEvent
import extensions.applySlideOffset
import extensions.fadeAlpha as fadeTo
import app.ui.helpers.getColorAttr
import cycle.forecast.ForecastPoint
import app.date.DateFormatter
import injection.FragmentInjector
import calendar.ui.CalendarView2 as MainCalendarView
import app.calendar.decor.CalendarMonthDecorator as SlotMonthDecorator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import app.banner.slots.SlotA as SlotAHost
import slotstate.SlotState
import onboarding7.AppTheme
import app.calendar.view.CalendarDecorator
import app.calendar.view.DayViewFactory as ViewModeDayAdapter
import java.util.ArrayList
import java.util.TreeMap
import javax.inject.Inject
import javax.inject.Provider
import com.gartavio.womancalendar.calendar.main.mvp.MainCalendarPresenter as MainPresenter

class MainCalendarFragment : MvpAppCompatFragment(), MainCalendarView, CalendarActions {

    @Inject
    lateinit var presenterProvider: Provider<MainPresenter>

    @Inject
    lateinit var editPresenterProvider: Provider<EditModePresenter>

    @Inject
    lateinit var theme: AppTheme

    /**
     * Moxy creates this lazily through the injected provider, so onAttach must have run injection
     * before the presenter is first used.
     */
    private val presenter: MainPresenter by moxyPresenter { presenterProvider.get() }

    private val editPresenter: EditModePresenter by moxyPresenter { editPresenterProvider.get() }

    private lateinit var binding: CalendarScreenBinding
    /**
     * Both decorators are created in onViewCreated, so any presenter callback that touches them
     * must arrive after that.
     */
    private lateinit var viewModeDayDecorator: CalendarDecorator
    private lateinit var editModeDayDecorator: EditModeDecorator

    private lateinit var symptomListLauncher: ActivityResultLauncher<Intent>
    private lateinit var payWallLauncher: ActivityResultLauncher<Intent>
    private lateinit var realCycleLengthLauncher: ActivityResultLauncher<Intent>
    private lateinit var questionSymptomsLauncher: ActivityResultLauncher<Intent>

    // Month decorator that hosts the slot A compose view
    private val monthDecorator = SlotMonthDecorator()

    /**
     * Only the start of a user drag matters here: it dismisses the day-info sheet if the sheet is
     * showing. Settling and idle states are ignored.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (!binding.dayInfoView.isBottomSheetHidden())
                    presenter.onDayInfoDismissed()
            }
        }
    }

    /**
     * Held as a single Runnable instance so that removeCallbacks in showLoading can cancel a
     * restore that is still pending.
     */
    private val restoreScrollListener = Runnable { addScrollListener() }

    /**
     * Any matching broadcast makes the presenter rebuild the view, so a day rollover or timezone
     * change moves the highlighted "today".
     */
    private val dateChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.refreshView()
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that the providers and theme are already set
        // when Moxy first builds the presenters.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_calendar, container, false)

        val contract = ActivityResultContracts.StartActivityForResult()
        // The four launchers are registered here, before the fragment starts, which the result API
        // requires. setupDayInfo later hands two of them to the day-info view, so this must run
        // first; onCreateView always precedes onViewCreated.
        symptomListLauncher = registerForActivityResult(contract) {
            // do nothing
        }
        payWallLauncher = registerForActivityResult(contract) {
            // On return from the paywall, the day-info view is told it is shown again so it can
            // reload.
            binding.dayInfoView.onViewShown()
        }
        realCycleLengthLauncher = registerForActivityResult(contract) {
            // Returning from the cycle-length screen makes the edit presenter rebuild its virtual
            // slots.
            editPresenter.reloadVirtualSlots()
        }
        questionSymptomsLauncher = registerForActivityResult(contract) {
            editPresenter.relaunchVirtualSlot()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        // System broadcasts such as date and timezone changes still reach a receiver registered as
        // not exported.
        ContextCompat.registerReceiver(requireContext(), dateChangeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        // Unregisters the receiver registered in onStart, so registrations stay paired across
        // start and stop cycles.
        requireContext().unregisterReceiver(dateChangeReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDayInfo()

        viewModeDayDecorator = CalendarDecorator(requireContext())
        editModeDayDecorator = EditModeDecorator(requireContext())
    }

    override fun onPresenterUpdate() {
        presenter.onCalendarShown()
    }

    override fun showPeriod(startDate: YearMonth, endDate: YearMonth) {
        // Limits scrolling to the given months and opens at the current month. Month changes are
        // reported to the edit presenter, and drag-to-dismiss is armed here.
        binding.calendarView.setMonthRange(startDate, endDate)
        binding.calendarView.setCurrentMonthChangeListener { yearMonth -> editPresenter.onMonthChanged(yearMonth) }
        binding.calendarView.scrollToMonth(YearMonth.now())
        binding.calendarView.addOnScrollListener(scrollListener)
        initSlotA()
    }

    /**
     * Hosts the slot A content in a ComposeView that is handed to the calendar's month decorator.
     */
    private fun initSlotA() {
        // The ComposeView is handed to the month decorator rather than placed in the fragment's
        // layout. Because of that, the lifecycle, ViewModel-store and saved-state owners are set
        // explicitly, and composition is disposed when the view lifecycle is destroyed.
        val composeView = ComposeView(requireContext())
        composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)
        composeView.setViewTreeViewModelStoreOwner(this)
        composeView.setViewTreeSavedStateRegistryOwner(this)
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            // Each slot state change shows the month decoration only when the state is Completed,
            // then redraws the days so the change appears.
            SlotAHost(theme) { state ->
                monthDecorator.setShowDecor(state is SlotState.Completed)
                binding.calendarView.refreshDays()
            }
        }
        monthDecorator.setDecorView(composeView)
        // The decoration starts out visible and stays so until SlotAHost first reports a state.
        monthDecorator.setShowDecor(canShowDecor = true)
        binding.calendarView.setMonthDecorator(monthDecorator)
    }

    override fun showNotesDates(
        otherNotesDates: List<LocalDate>,
        sexNotesDates: List<LocalDate>,
        sexWithoutProtectionNotesDates: List<LocalDate>,
        contraceptiveNotesDates: List<LocalDate>
    ) {
        // Four separate date lists let the decorator mark each kind of note on its own.
        viewModeDayDecorator.setNotesDates(otherNotesDates, sexNotesDates, sexWithoutProtectionNotesDates, contraceptiveNotesDates)
        binding.calendarView.refreshDays()
    }

    override fun showMonthTitle(yearMonth: YearMonth) {
        binding.actionButton.text = DateFormatter.formatMonth(yearMonth, true)
    }

    override fun showLoading() {
        // The drag listener is detached during the animated scroll to today and re-added 1500 ms
        // later. Cancelling any pending restore first keeps at most one restore queued, so
        // repeated calls don't add the listener more than once.
        binding.calendarView.run {
            removeOnScrollListener(scrollListener)
            smoothScrollToMonth(YearMonth.now())
            removeCallbacks(restoreScrollListener)
            postDelayed(restoreScrollListener, 1500)
        }
    }

    override fun hideLoading() {
        // Switches the calendar to view mode: the plain day views and decorator, and taps sent to
        // the main presenter.
        binding.calendarView.setDayViewAdapter(ViewModeDayAdapter())
        binding.calendarView.setDayDecorator(viewModeDayDecorator)
        binding.calendarView.setCurrentDateVisibilityListener { currentDateVisible -> onViewDateVisibility(currentDateVisible) }
        binding.calendarView.setDaySelectionListener { localDate -> onViewDateSelected(localDate) }
        setupEditFab(binding.addButton, false)
        setupTodayButton(binding.extendedAddButton, false)
    }

    override fun showCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
        // The same map goes to the edit presenter and to both decorators, so each mode draws the
        // same cycle data.
        editPresenter.updateCycleDays(cyclesDaysList)
        viewModeDayDecorator.setCycleDays(cyclesDaysList)
        editModeDayDecorator.setCycleDays(cyclesDaysList)
        binding.calendarView.refreshDays()
    }

    override fun showChartPoints(points: List<ForecastPoint>) {
        viewModeDayDecorator.setForecastPoints(points)
        binding.calendarView.refreshDays()
        // New forecast points also close the day-info sheet.
        binding.dayInfoView.onViewHidden()
    }

    override fun showSelectedDate(date: LocalDate) {
        viewModeDayDecorator.setSelectedDate(date)
        binding.calendarView.refreshDays()
        binding.dayInfoView.setSelectedDate(date)
    }

    override fun showNoteSource(source: NoteSource) {
        editPresenter.setSource(source)
        // Entering edit mode swaps the adapter, decorator and listeners, and turns the two buttons
        // into Save and Cancel.
        binding.calendarView.setDayViewAdapter(EditModeDayAdapter())
        binding.calendarView.setDayDecorator(editModeDayDecorator)
        binding.calendarView.setCurrentDateVisibilityListener { currentDateVisible -> onEditDateVisibility(currentDateVisible) }
        binding.calendarView.setDaySelectionListener { localDate -> onEditDateSelected(localDate) }
        setupEditFab(binding.addButton, true)
        setupTodayButton(binding.extendedAddButton, true)
    }

    override fun updateEditDecorator(
        selectedDates: ArrayList<LocalDate>,
        unselectedDates: ArrayList<LocalDate>
    ) {
        // Only the edit decorator is updated; the view-mode selection is left unchanged.
        editModeDayDecorator.setSelectedDates(selectedDates, unselectedDates)
        binding.calendarView.refreshDays()
    }

    override fun onPresenterRefresh() {
        presenter.onDayInfoHideRequested()
    }

    override fun finishScreen() {
        // Recreating the activity rebuilds this fragment and both presenters from scratch.
        requireActivity().recreate()
    }

    override fun openRealCycleLength(avgCycleLength: Int, lastCycleLength: Int) {
        realCycleLengthLauncher.launch(
            RealCycleLengthActivity.createIntent(
                requireContext(),
                avgCycleLength,
                lastCycleLength
            )
        )
    }

    override fun openQuestionSymptoms() {
        questionSymptomsLauncher.launch(
            SyteRenViewerActivity.createIntent(
                requireContext(),
                source = QuestionSymptomsShownEvent.Source.EDIT_PERIOD_SAVE
            )
        )
    }

    override fun showState(state: DayInfoSheetState) {
        binding.dayInfoView.setState(state)
    }

    override fun onSyncPredictions() {
        presenter.onCalendarReturned()
    }

    private fun addScrollListener() {
        binding.calendarView.addOnScrollListener(scrollListener)
    }

    private fun setupDayInfo() {
        // The sheet shares this fragment's Moxy delegate instead of using its own.
        binding.dayInfoView.attachMvpDelegate(mvpDelegate)
        binding.dayInfoView.setNavigationBarSpaceVisible(true)
        // Closing the sheet removes the selected-day highlight.
        binding.dayInfoView.setCloseListener {
            viewModeDayDecorator.setSelectedDate(null)
            binding.calendarView.refreshDays()
        }
        // A null date skips the edit presenter but still asks the main presenter to open day info,
        // passing whether the sheet is currently hidden.
        binding.dayInfoView.setCyclesChangeListener { selectedDate ->
            selectedDate?.let { editPresenter.onDateClicked(it) }
            presenter.openDayInfo(true, binding.dayInfoView.isBottomSheetHidden())
        }
        // As the sheet slides, both buttons are moved by the same offset.
        binding.dayInfoView.setSlideListener { v -> onSlide(v) }
        binding.dayInfoView.setSymptomListLauncher(symptomListLauncher)
        binding.dayInfoView.setPayWallLauncher(payWallLauncher)
    }

    private fun onSlide(v: Float) {
        binding.addButton.applySlideOffset(v)
        binding.extendedAddButton.applySlideOffset(v)
    }

    private fun setFabTodayAlpha(alpha: Float) {
        binding.extendedAddButton.fadeTo(alpha)
    }

    private fun setupEditFab(fab: FloatingActionButton, isEditMode: Boolean) {
        // In edit mode the button is green with a done icon and saves the chosen dates; otherwise
        // it uses the theme accent with an edit icon and opens day info.
        val iconColor = if (isEditMode)
            ContextCompat.getColor(requireContext(), R.color.general_green_accent_c_13_both)
        else
            requireContext().getColorAttr(R.attr.colorAccent)
        fab.backgroundTintList = ColorStateList.valueOf(iconColor)
        fab.setImageResource(if (isEditMode) R.drawable.ic_done else R.drawable.ic_edit)
        fab.setOnClickListener {
            if (isEditMode) {
                editPresenter.onSaveSelectedDates(1000L)
            } else {
                presenter.openDayInfo(false, binding.dayInfoView.isBottomSheetHidden())
            }
        }
    }

    private fun setupTodayButton(button: ExtendedFloatingActionButton, isEditMode: Boolean) {
        // In edit mode this button reads Cancel and leaves editing; otherwise it reads Today and
        // jumps to today.
        val buttonTextResId = if (isEditMode) android.R.string.cancel else R.string.day_info_today
        button.setText(buttonTextResId)

        button.setOnClickListener {
            if (isEditMode)
                editPresenter.onCancelEdit()
            else
                presenter.onTodayClicked()
        }

        val textColor = requireContext().getColorAttr(
            if (isEditMode) android.R.attr.textColorPrimary else R.attr.colorAccent
        )
        button.setTextColor(textColor)

        // In view mode the alpha comes from the last visibility callback stored in the tag. In
        // edit mode, or before any callback, it is 1. For example, with today on screen in view
        // mode the tag is 0 and the button is hidden; entering edit mode shows Cancel at alpha 1,
        // and returning to view mode hides it again.
        val tag = binding.extendedAddButton.tag
        val alpha = when {
            tag != null && !isEditMode -> tag as Float
            else -> 1.0f
        }

        setFabTodayAlpha(alpha)
    }

    private fun onViewDateVisibility(currentDateVisible: Boolean) {
        // The Today button fades out while the current date is visible and back in once it scrolls
        // away.
        val alpha = if (currentDateVisible) 0f else 1f
        binding.extendedAddButton.tag = alpha
        setFabTodayAlpha(alpha)
    }

    private fun onViewDateSelected(localDate: LocalDate) {
        presenter.onDateClicked(localDate)
    }

    private fun onEditDateVisibility(currentDateVisible: Boolean) {
        // In edit mode the alpha is only recorded, not applied, so Cancel stays visible and the
        // right value is ready when view mode returns.
        binding.extendedAddButton.tag = if (currentDateVisible) {
            0f
        } else {
            1f
        }
    }

    private fun onEditDateSelected(localDate: LocalDate) {
        editPresenter.onDateClicked(localDate)
    }

    override fun showPaywall() {
        // Starts the updates of the predictions view at the top of the screen.
        binding.predictionsTopView.startUpdating()
    }

    override fun onDataReload() {
        presenter.onBackFromDayInfo()
    }

    companion object {

        /**
         * Creates a new instance with no arguments; its state comes from injection and the
         * presenters.
         */
        fun create() = MainCalendarFragment()
    }
}
