/*
 * Runs the calendar screen and switches one calendar view between a view mode and an edit mode by
 * swapping its day adapter, day decorator, selection and visibility listeners, and the look and
 * actions of the edit and today buttons. Two Moxy presenters drive it: the calendar presenter
 * calls back through the view methods here, and the edit presenter receives cycle days, scrolled
 * months and tapped dates. Result launchers are registered in onCreate, the binding is created in
 * onCreateView, and setupCalendarView must run before any other presenter callback because it
 * creates both day decorators. Offsets from the day info sheet fade the month chip, shrink the
 * buttons and report navigation visibility back to the presenter.
 */
package com.gartavio.womancalendar.calendar.ui

import mp.ThemeUtils as ThemeColors
import extensions.fadeAlpha as animateAlpha
import app.ui.utils.dpToPx
import app.ui.helpers.fadeIn
import app.ui.helpers.fadeOut
import app.ui.helpers.fadeIn as show
import utils.slideTo
import databinding.CalendarBinding
import mvp.CalendarMvpView
import calendar.CalendarAction
import app.calendar.decor.CalendarMonthDecorator as MonthDecorator
import calendar.SheetState
import app.calendar.view.CalendarDecorator as ViewModeDayDecorator
import app.calendar.view.DayViewFactory as ViewModeDayViewAdapter
import calendar.edit.EditModeDayRenderer as EditModeDayDecorator
import calendar.edit.EditModeDayViewFactory as EditModeDayViewAdapter
import screen.CalendarScreen
import app.analytics.events.AnalyticsSource as CalendarSource
import app.analytics.calendar.AnalyticsScreen as ViewSource
import app.cycle3.CycleDay as CycleInfo
import app.date.DateFormatter as DateUtils
import assessment.Assessment
import injection.Injector
import androidx.core.os.BundleCompat as BundleUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import ads.AdInitializer as AdService
import app.pills.dialog.PillDialogFragment as PillsReminderDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.banners.slots.slotA.ui.SlotAContainerView
import com.gartavio.womancalendar.calendar.base.edit.mvp.EditModePresenter
import com.gartavio.womancalendar.calendar.mvp.CalendarPresenter
import com.gartavio.womancalendar.onboarding.assessments.entry.ui.AssessmentEntryActivity
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import java.util.ArrayList
import java.util.TreeMap
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Implements both the MVP view and the screen contract, so presenter callbacks and host calls both
 * end up in this fragment.
 */
class CalendarFragment : MvpAppCompatFragment(), CalendarMvpView, CalendarScreen {

    @InjectPresenter
    lateinit var editPresenter: EditModePresenter

    @InjectPresenter
    lateinit var presenter: CalendarPresenter

    /**
     * Filled by Injector.inject in onAttach and used only by showEditSaveAd.
     */
    @Inject
    lateinit var adService: AdService

    private lateinit var binding: CalendarBinding

    /**
     * Both decorators are created in setupCalendarView, so any callback that reaches them before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModeDayDecorator: ViewModeDayDecorator
    private lateinit var editModeDayDecorator: EditModeDayDecorator
    /**
     * These stay null until registerResultLaunchers runs in onCreate; the Activity Result API
     * requires registration before the fragment reaches STARTED, so they cannot be created lazily
     * on first use.
     */
    private var symptomListLauncher: ActivityResultLauncher<Intent>? = null
    private var slotJLauncher: ActivityResultLauncher<Intent>? = null
    private var payWallLauncher: ActivityResultLauncher<Intent>? = null
    private var calendarEditLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * One instance for the fragment's whole life; each setupMonthDecorator call gives it a new
     * decor view.
     */
    private val monthDecorator = MonthDecorator()

    /**
     * The same listener instance is kept so the today button can remove it and add it back later.
     */
    private val scrollListener = ScrollListener()

    /**
     * Posted with a delay by the today button; it adds the scroll listener back after the
     * programmatic jump has finished.
     */
    private val restoreScrollListener = Runnable { binding.calendarView.addOnScrollListener(scrollListener) }

    @ProvidePresenter
    fun provideCalendarPresenter(): CalendarPresenter = presenter

    @ProvidePresenter
    fun provideEditPresenter(): EditModePresenter = editPresenter

    companion object {
        /**
         * Holds the ordinal of a CalendarAction, and applyCalendarAction turns it back into a
         * constant by indexing entries, so reordering the enum changes what stored arguments mean.
         */
        private const val ARG_CALENDAR_ACTION = "calendar_action"

        fun newInstance(calendarAction: CalendarAction): CalendarFragment {
            val fragment = CalendarFragment()
            val args = Bundle()
            args.putInt(ARG_CALENDAR_ACTION, calendarAction.ordinal)
            fragment.arguments = args
            return fragment
        }

        /**
         * An unknown or null widget string leaves the key out, and applyCalendarAction then passes
         * null to the presenter; for example "Note" stores the ordinal of ADD_NOTE_WIDGET.
         */
        fun newInstanceFromWidget(widgetAction: String?): CalendarFragment {
            val fragment = CalendarFragment()
            val args = Bundle()
            parseWidgetAction(widgetAction)?.let {
                args.putInt(ARG_CALENDAR_ACTION, it.ordinal)
            }
            fragment.arguments = args
            return fragment
        }

        private fun parseWidgetAction(widgetAction: String?): CalendarAction? = when (widgetAction) {
            "Calendar" -> CalendarAction.SHOW_CALENDAR
            "Note" -> CalendarAction.ADD_NOTE_WIDGET
            "Edit" -> CalendarAction.EDIT_CYCLE_WIDGET
            else -> null
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so adService is already set when the superclass
        // lifecycle continues.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration must happen here rather than in onViewCreated because the launchers are
        // handed to child views during setupCalendarView.
        registerResultLaunchers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every method that touches binding depends on this assignment, so none of them may run
        // before the view exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cards are inflated before the day info view is attached to the MVP delegate, so they
        // exist by the time its presenters start.
        inflateCardContainer()
        applyCalendarAction()

        binding.dayInfo.attachMvpDelegate(mvpDelegate)
        binding.slotA.attachMvpDelegate(mvpDelegate)
    }

    /**
     * Ends standalone edit mode the same way as onPeriodSaveRequested and an OK result from
     * calendarEditLauncher.
     */
    fun onEditFinished() {
        presenter.onStandaloneEditModeFinished()
    }

    fun isDayInfoExpanded(): Boolean {
        return binding.dayInfo.isExpanded()
    }

    override fun collapseDayInfo() {
        binding.dayInfo.collapse()
    }

    override fun showCalculationProgress() {
        binding.pbCalculation.fadeIn(200L)
    }

    override fun hideCalculationProgress() {
        binding.pbCalculation.fadeOut(200L)
    }

    override fun onCalendarResume() {
        presenter.onResume()
    }

    override fun showCyclesDays(cyclesDaysList: TreeMap<LocalDate, CycleInfo>) {
        // The edit presenter gets a new TreeMap whose values are each CycleInfo's cycleInfo
        // property, still ordered by date, while both decorators get the original map.
        editPresenter.setCycleDays(TreeMap(cyclesDaysList.mapValues { it.value.cycleInfo }))
        viewModeDayDecorator.setCycleDays(cyclesDaysList)
        editModeDayDecorator.setCycleDays(cyclesDaysList)

        // The optional cards are refreshed only after the days are redrawn; safe calls skip any
        // card that this theme's layout does not include.
        binding.calendarView.refreshDays()
        binding.dayInfo.selneRoCard?.reloadData()
        binding.dayInfo.cycleLengthCard?.initComponentsForStart()
        binding.dayInfo.vallaVioCard?.resumePresenter()
    }

    override fun setupViewModeCalendar() {
        // Does nothing once the fragment is detached, so the calendar keeps whatever mode it had
        // before.
        context ?: return

        binding.calendarView.setDayViewAdapter(ViewModeDayViewAdapter())
        binding.calendarView.setDayDecorator(viewModeDayDecorator)
        binding.calendarView.setCurrentDateVisibilityListener { isVisible: Boolean ->
            val alpha = if (isVisible) 0f else 1f
            binding.fabToday.tag = alpha
            setTodayFabAlpha(alpha)
        }
        binding.calendarView.setDaySelectionListener { date: LocalDate ->
            presenter.selectDate(date)
        }
        setupEditFab()
        setupTodayFabForViewMode()
    }

    override fun showNotesDecorations(otherNotesDates: List<LocalDate>, sexNotesDates: List<LocalDate>, sexWithoutProtectionNotesDates: List<LocalDate>, contraceptiveNotesDates: List<LocalDate>) {
        // Replaces all four note date lists at once, then redraws so the markers match the new
        // lists.
        viewModeDayDecorator.setNotesDates(otherNotesDates, sexNotesDates, sexWithoutProtectionNotesDates, contraceptiveNotesDates)
        binding.calendarView.refreshDays()
    }

    override fun setMonthTitle(yearMonth: YearMonth) {
        binding.chipMonth.text = DateUtils.formatMonth(yearMonth, true)
    }

    override fun updateNotesState(hasNotes: Boolean) {
        binding.dayInfo.setHasNotes(hasNotes)
    }

    override fun openSymptomList(selectedDate: LocalDate, cycleDayType: Int, dayOfCycle: Int?, source: ViewSource) {
        // Returns silently if the launcher has not been registered; an OK result is handled in
        // registerResultLaunchers and asks for the half-open sheet.
        val context = symptomListLauncher ?: return
        context.launch(SymptomListActivity.newIntent(requireContext(), selectedDate, cycleDayType, source, dayOfCycle))
    }

    override fun openAssessment(assessment: Assessment) {
        // Starts the assessment without a launcher, so no result from it comes back to this
        // fragment.
        val context = context ?: return
        val intent = AssessmentEntryActivity.createIntent(context, assessment)
        startActivity(intent)
    }

    override fun setupCalendarView() {
        context ?: return

        // The title starts at the current month; scrolling is only forwarded to the edit
        // presenter, which then decides the title.
        val today = YearMonth.now()
        setMonthTitle(today)

        viewModeDayDecorator = ViewModeDayDecorator(requireContext())
        editModeDayDecorator = EditModeDayDecorator(requireContext())

        binding.calendarView.setCurrentMonthChangeListener { month: YearMonth ->
            editPresenter.showMonth(month)
        }
        // Scrolling the calendar moves a visible day info sheet to the third-open state through
        // ScrollListener.
        binding.calendarView.addOnScrollListener(scrollListener)

        setupDayInfoListeners()
        setupSlotJBanner()

    }

    private fun setupSlotJBanner() {
        // Besides slot J, this installs the month decorator that carries a slot A view.
        setupMonthDecorator() // SlotA
        binding.slotJ.setSlotStateChangedAction { state: Boolean ->
            presenter.onNavigationSlideChanged(state && binding.dayInfo.isExpanded())
        }
        binding.slotJ.setActivityResultLauncher(slotJLauncher)
        binding.slotJ.attachMvpDelegate(mvpDelegate)
    }

    override fun onDateStateChanged(date: LocalDate, state: SheetState) {
        // Highlights the date and redraws before the sheet shows it, so the calendar and the sheet
        // show the same day.
        viewModeDayDecorator.setSelectedDate(date)
        binding.calendarView.refreshDays()
        binding.dayInfo.showDay(date, mapSheetStateToHeight(state))

        // The month chip is shown with no delay only for the fully open sheet; other states leave
        // its visibility to the slide listener.
        if (state === SheetState.OPEN) {
            binding.chipMonth.show(0L)
        }

        // The first action selects the date in the edit presenter before requesting edit mode; the
        // second requests edit mode without picking a date.
        binding.dayInfo.setEditActions({
            editPresenter.onDateSelected(date)
            presenter.onEditModeRequested(true, binding.dayInfo.isExpanded())
        }, {
            presenter.onEditModeRequested(true, binding.dayInfo.isExpanded())
        })
    }

    override fun onEditModeReset() {
        presenter.onDayInfoHidden()
    }

    override fun onEditModeExit() {
        presenter.onEditCanceled()
    }

    override fun onPeriodSaveRequested() {
        presenter.onStandaloneEditModeFinished()
    }

    override fun updateEditModeDays(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>) {
        // Edit mode marks come only from these two lists; calling refreshDays is what makes the
        // new marks visible.
        editModeDayDecorator.setSelectedDates(selectedDates, unselectedDates)

        binding.calendarView.refreshDays()

        binding.dayInfo.cycleLengthCard?.initComponentsForStart()
        binding.dayInfo.vallaVioCard?.resumePresenter()
    }

    override fun setMonthRange(startDate: YearMonth, endDate: YearMonth) {
        // The range is applied first, then the view jumps to the current month.
        binding.calendarView.setRange(startDate, endDate)
        binding.calendarView.setCurrentMonth(YearMonth.now())
    }

    override fun showEditSaveAd() {
        val hostActivity = activity ?: return
        // The completion callback is empty, so nothing in this fragment waits for the ad to close.
        adService.showAd("Edit Period Save", hostActivity) {}
    }

    override fun onSlideUp(isSlideUp: Boolean) {
        (activity as RootActivity).setNavigationVisible(isSlideUp, 175L)
        // Slot J moves with the navigation bar over the same 175 ms: back to 0 when up, and down
        // by 56 dp when not.
        binding.slotJ.slideTo(if (isSlideUp) 0f else 56f.dpToPx(), 175L)
    }

    private fun registerResultLaunchers() {
        // One contract instance is shared by all four launchers, since the contract holds no
        // state.
        val startActivityForResult = StartActivityForResult()

        slotJLauncher = registerForActivityResult(startActivityForResult) {
            // no-op
        }

        // The paywall type is read from any result but reaches the day info view only with
        // RESULT_OK.
        payWallLauncher = registerForActivityResult(startActivityForResult) { result ->
            val data: Intent? = result.data
            val paywallType: String? = data?.getStringExtra("result_paywall_type")

            if (result.resultCode == Activity.RESULT_OK) {
                binding.dayInfo.onPayWallResult(paywallType)
            }
        }

        // A confirmed symptom list requests the half-open sheet with false.
        symptomListLauncher = registerForActivityResult(startActivityForResult) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onDayInfoHalfOpenRequested(false)
            }
        }

        // An OK result from the edit screen finishes standalone edit mode, the same as
        // onEditFinished.
        calendarEditLauncher = registerForActivityResult(startActivityForResult) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.onStandaloneEditModeFinished()
            }
        }
    }

    override fun showPillDialog() {
        childFragmentManager.run {
            // commitAllowingStateLoss lets the dialog be added even after state was saved, at the
            // price of losing that transaction if the fragment is restored.
            beginTransaction()
                .add(PillsReminderDialog(), PillsReminderDialog::class.java.simpleName)
                .commitAllowingStateLoss()

            // Setting a listener for the same key replaces the earlier one, so calling this method
            // more than once keeps a single listener, tied to this fragment's lifecycle.
            setFragmentResultListener("pill_dialog_request_key", this@CalendarFragment) { _, bundle ->
                val result = BundleUtils.getSerializable(
                    bundle,
                    "pill_dialog_result_key",
                    PillsReminderDialog.PillDialogResult::class.java
                ) as PillsReminderDialog.PillDialogResult
                // Only PILL_TAKEN acts; the half-open request is true when slot J has no children
                // and the sheet is expanded.
                if (result == PillsReminderDialog.PillDialogResult.PILL_TAKEN) {
                    val isNextViewExists = binding.slotJ.childCount == 0
                    presenter.onDayInfoHalfOpenRequested(isNextViewExists && binding.dayInfo.isExpanded())
                }
            }
        }
    }

    fun updatePillsState() {
        // Same slot J child check as the pill dialog result, but without the expanded-sheet
        // condition.
        val isNextViewExists = binding.slotJ.childCount == 0
        presenter.onDayInfoHalfOpenRequested(isNextViewExists)
    }

    private fun mapSheetStateToHeight(newState: SheetState): Int {
        // The when has no else branch, so adding a SheetState stops the build until it is mapped
        // here; for example HALF_OPEN gives 6 to showDay.
        return when (newState) {
            SheetState.CLOSED -> 5
            SheetState.HALF_OPEN -> 6
            SheetState.THIRD_OPEN -> 4
            SheetState.OPEN -> 3
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Any scroll state change, idle included, asks for the third-open sheet unless the sheet
         * is hidden.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (!binding.dayInfo.isBottomSheetHidden()) {
                presenter.showDayInfoThirdOpen()
            }
        }
    }

    private fun setupDayInfoListeners() {
        binding.dayInfo.setCloseListener {
            // Closing the sheet clears the highlighted day.
            viewModeDayDecorator.setSelectedDate(null)
            binding.calendarView.refreshDays()
        }

        binding.dayInfo.setSlideListener { verticalOffset: Float, horizontalOffset: Float ->
            val hostActivity = activity
            if (hostActivity != null && hostActivity.isFinishing.not()) {
                // For example an offset of 0.5 reports navigation up and 0.8 reports it down; the
                // report is skipped while the activity is missing or finishing.
                val isUp = verticalOffset <= 0.657f
                presenter.onNavigationSlideChanged(isUp)
            }

            // Chip alpha is 1 minus the horizontal offset, applied at once; at offset 1 the chip
            // becomes GONE, and any smaller offset makes it VISIBLE again.
            binding.chipMonth.animate()
                .setDuration(0L)
                .alpha(1 - horizontalOffset)
                .withEndAction { if (horizontalOffset == 1f) binding.chipMonth.visibility = View.GONE }
                .withStartAction { if (horizontalOffset < 1f && binding.chipMonth.visibility == View.GONE) binding.chipMonth.visibility = View.VISIBLE }
                .start()

            animateFab(binding.fabEdit, horizontalOffset)
            animateFab(binding.fabToday, horizontalOffset)
        }

        binding.dayInfo.setSymptomsListListener { item, dateRank, cycleDay ->
            presenter.showDayInfo(item, dateRank, cycleDay)
        }

        // The same paywall launcher reaches the day info view and each optional card; cards
        // missing from the layout are skipped.
        binding.dayInfo.setPayWallLauncher(payWallLauncher)
        binding.dayInfo.storyList?.payWallLauncher = payWallLauncher
        binding.dayInfo.cycleLengthCard?.setPayWallLauncher(payWallLauncher)
        binding.dayInfo.vallaVioCard?.setPayWallLauncher(payWallLauncher)
        binding.dayInfo.tirednessAssessmentCardView?.setPayWallLauncher(payWallLauncher)
        binding.dayInfo.selneRoCard?.setCalendarEditLauncher(calendarEditLauncher)
    }

    private fun setupMonthDecorator() {
        // A new slot A view is built on each call and bound to the view lifecycle, so it does not
        // outlive the current view.
        val unwrappedContext = requireContext()
        val slotA = SlotAContainerView(unwrappedContext, null)
        slotA.setLifecycleOwner(viewLifecycleOwner)
        slotA.setSlotStateChangedAction { state: Boolean ->
            monthDecorator.setShowDecor(state)
            binding.calendarView.refreshDays()
        }
        slotA.attachMvpDelegate(mvpDelegate)

        monthDecorator.setDecorView(slotA)
        // The decor stays hidden until slot A reports true through its state callback.
        monthDecorator.setShowDecor(false)

        binding.calendarView.setMonthDecorator(monthDecorator)
    }

    override fun initCalendarWithSource(source: CalendarSource) {
        editPresenter.setSource(source)
        binding.calendarView.setDayViewAdapter(EditModeDayViewAdapter())
        binding.calendarView.setDayDecorator(editModeDayDecorator)
        // Only the tag is updated here, not the alpha, so the view-mode visibility is remembered
        // while the edit mode cancel button stays fully visible.
        binding.calendarView.setCurrentDateVisibilityListener { isVisible: Boolean ->
            val alpha = if (isVisible) 0f else 1f
            binding.fabToday.tag = alpha
        }
        binding.calendarView.setDaySelectionListener { date: LocalDate -> editPresenter.onDateSelected(date) }

        setupAddNoteFab()
        setupTodayFabForEditMode()
    }

    private fun setupAddNoteFab() {
        val context = context ?: return
        binding.fabEdit.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.primary_material_light)
        )
        binding.fabEdit.setImageResource(R.drawable.ic_day_edit_save)
        // In edit mode the edit button becomes a save button that passes 1000 ms to saveSelection.
        binding.fabEdit.setOnClickListener { editPresenter.saveSelection(1000L) }
        binding.fabToday.setTextColor(ThemeColors.getThemeColor(context, android.R.attr.textColorPrimary))
    }

    private fun setupEditFab() {
        val context = context ?: return
        val color = ThemeColors.getThemeColor(context, R.attr.colorAccent)
        binding.fabEdit.backgroundTintList = ColorStateList.valueOf(color)
        binding.fabEdit.setImageResource(R.drawable.ic_day_edit)
        // In view mode the button only requests edit mode; false is passed, unlike the true from
        // the day info edit actions.
        binding.fabEdit.setOnClickListener { presenter.onEditModeRequested(false, binding.dayInfo.isExpanded()) }
        binding.fabToday.setTextColor(ThemeColors.getThemeColor(context, R.attr.colorAccent))
    }

    private fun setupTodayFabForViewMode() {
        binding.fabToday.setText(R.string.calendar_today)
        binding.fabToday.setOnClickListener { view: View ->
            binding.calendarView.removeOnScrollListener(scrollListener)
            binding.calendarView.scrollToMonth(YearMonth.now())
            presenter.selectToday()

            // добавляем обратно через полторы секунды
            view.removeCallbacks(restoreScrollListener)
            view.postDelayed(restoreScrollListener, 1500L)
        }
        // With no stored tag the button is shown at full alpha; otherwise the last view-mode value
        // comes back.
        val alpha = if (binding.fabToday.tag == null) 1f else binding.fabToday.tag as Float
        setTodayFabAlpha(alpha)
    }

    private fun setupTodayFabForEditMode() {
        binding.fabToday.setText(android.R.string.cancel)
        // In edit mode the today button turns into a cancel button that resets the selection.
        binding.fabToday.setOnClickListener { editPresenter.resetSelection() }
        setTodayFabAlpha(1f)
    }

    private fun setTodayFabAlpha(alpha: Float) {
        binding.fabToday.animateAlpha(alpha)
    }

    private fun animateFab(fabView: View, scaleValue: Float) {
        // Scale is 1 minus the offset, so 0.25 gives 0.75; at exactly 1 the button becomes GONE,
        // and below 1 it becomes VISIBLE again.
        fabView.animate()
            .scaleX(1 - scaleValue)
            .scaleY(1 - scaleValue)
            .setDuration(0L)
            .withEndAction { if (scaleValue == 1f) fabView.visibility = View.GONE }
            .withStartAction { if (scaleValue < 1f && fabView.visibility == View.GONE) fabView.visibility = View.VISIBLE }
            .start()
    }

    private fun inflateCardContainer() {
        val context = context ?: return

        val cardLayoutRes = ThemeColors.getThemeResource(context, R.attr.calendarCardsLayout)

        // Clearing first keeps cards from piling up when the view is recreated; a resource of -1
        // leaves the container empty.
        binding.cardContainer.removeAllViews()

        if (cardLayoutRes != -1) {
            View.inflate(context, cardLayoutRes, binding.cardContainer)
        }
    }

    private fun applyCalendarAction() {
        // Without arguments the presenter is not called at all, while arguments lacking the key
        // pass null; an ordinal outside entries throws.
        val args = arguments ?: return

        val position = if (args.containsKey(ARG_CALENDAR_ACTION)) {
            args.getInt(ARG_CALENDAR_ACTION)
        } else null

        val action = position?.let { CalendarAction.entries[it] }
        presenter.setCalendarAction(action)
    }
}
