/*
 * Runs a calendar screen for editing cycle dates, driven by two Moxy presenters through the
 * CycleCalendarView and CalendarEditView callbacks. Cycle data arrives in updateCycles and goes
 * both to editPresenter and to the day decorator, after which the calendar view is redrawn. Taps,
 * month changes, save and cancel go to editPresenter, while date broadcasts and cancel or clear
 * requests go to presenter. onCreate must inject dependencies, set the theme and inflate the
 * binding before any callback touches binding or the decorator. The screen ends through
 * closeWithResult, which hands the caller a result code and the result name.
 */
package com.gartavio.womancalendar.calendar.edit.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.setStatusBarLight
import app.ui.helpers.fadeIn
import app.ui.utils.fadeOutInvisible
import app.banner.slots.SlotA as SlotStatePanel
import slotstate.SlotState
import app.analytics.events.AnalyticsSource as CycleScreen
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.cycle.length.ui.RealCycleLengthActivity
import com.gartavio.womancalendar.symptom.question.viewer.ui.SyteRenViewerActivity
import app.cycle3.CycleDay
import cycle.calendar.CycleCalendarView
import cycle.calendar.CycleResult
import app.date.DateFormatter
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import javax.inject.Provider
import onboarding7.AppTheme
import calendaredit.CalendarEditView
import calendar.edit.EditModeDayViewFactory as EditModeDayViewAdapter
import calendar.edit.EditModeDayRenderer as EditModeDecorator
import app.calendar.decor.CalendarMonthDecorator as MonthDecorator
import ui.binding.AcCalendarEditBinding
import analytics.questions.QuestionSymptomsShownEvent
import injection.Injector
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.TreeMap
import com.gartavio.womancalendar.calendar.edit.base.mvp.EditModePresenter
import com.gartavio.womancalendar.calendar.edit.mvp.CalendarEditPresenter
import base.BaseActivity

/**
 * Implements both view interfaces so each presenter can call back into the same screen.
 */
class CalendarEditActivity : BaseActivity(),
    CycleCalendarView, CalendarEditView {

    /**
     * Read in onCreate before super.onCreate to pick the style, so injection has to happen first.
     */
    @Inject
    lateinit var theme: AppTheme

    @Inject
    lateinit var presenterProvider: Provider<CalendarEditPresenter>

    @Inject
    lateinit var editPresenterProvider: Provider<EditModePresenter>

    /**
     * The factory lambdas read the injected providers, so they can only run after Injector.inject
     * in onCreate.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }
    private val editPresenter by moxyPresenter { editPresenterProvider.get() }

    private lateinit var binding: AcCalendarEditBinding
    private lateinit var editModeDayDecorator: EditModeDecorator

    private lateinit var realCycleLengthLauncher: ActivityResultLauncher<Intent>
    private lateinit var questionSymptomsLauncher: ActivityResultLauncher<Intent>

    /**
     * When the date or time zone changes, the presenter rebuilds the calendar so that
     * day-dependent decorations follow the new date.
     */
    private val dateChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.refreshCalendar()
        }
    }

    /*
         Initialize month decorator
     */
    private val monthDecorator = MonthDecorator()

    @StyleRes
    private fun themeResId(theme: AppTheme) = when (theme.isDark) {
        false -> R.style.WomanCalendar_Theme_RootLight
        true -> R.style.WomanCalendar_Theme_RootDark
    }

    private fun initMonthDecorator() {
        // This ComposeView is not set as the activity content, so it needs the view-tree owners
        // set by hand, and its composition is disposed when the activity lifecycle is destroyed.
        val overlayComposeView = ComposeView(context = this).apply {
            setViewTreeLifecycleOwner(this@CalendarEditActivity)
            setViewTreeViewModelStoreOwner(this@CalendarEditActivity)
            setViewTreeSavedStateRegistryOwner(this@CalendarEditActivity)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The decor stays visible only while the slot state is Completed and is hidden for
                // any other state; the refresh redraws the months with the new setting.
                SlotStatePanel(theme = theme, onSlotStateChanged = { slotState ->
                    monthDecorator.setShowDecor(slotState is SlotState.Completed)
                    binding.calendarView.refresh()
                })
            }
        }

        monthDecorator.setDecorView(overlayComposeView)
        // Starts out visible until the panel reports its first state.
        monthDecorator.setShowDecor(true)

        binding.calendarView.setMonthDecorator(monthDecorator)
    }

    private fun readSourceFromIntent() {
        // The source is mandatory, and a missing extra throws here; createIntent stores
        // source.name, so valueOf maps it back to the same constant.
        val source = intent?.getStringExtra(PARAM_SOURCE)?.let { CycleScreen.valueOf(it) }
            ?: throw RuntimeException("Cannot find source")
        editPresenter.setSource(source)
    }

    /**
     * Returns the start date only on the first call and then removes the extra, so later
     * updateCycles refreshes pass null and do not apply the date again. Returns null when no date
     * was supplied.
     */
    private fun readPeriodStartDate(): LocalDate? {
        val intent = intent ?: return null
        // API 33 and later use the typed getter, while older versions use the deprecated untyped
        // one with a cast.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra(PARAM_PERIOD_START_DATE, LocalDate::class.java)
        else
            @Suppress("DEPRECATION") (intent.getSerializableExtra(
                PARAM_PERIOD_START_DATE
            ) as LocalDate?)

        if (result != null)
            intent.removeExtra(PARAM_PERIOD_START_DATE)

        return result
    }

    private fun registerResultLaunchers() {
        val contract = ActivityResultContracts.StartActivityForResult()
        // Both callbacks ignore the returned code and data: returning from the cycle length screen
        // reloads the slots, and returning from the questions screen relaunches one slot.
        realCycleLengthLauncher = registerForActivityResult(contract) {
            editPresenter.reloadVirtualSlots()
        }
        questionSymptomsLauncher = registerForActivityResult(contract) {
            editPresenter.relaunchVirtualSlot()
        }
    }

    override fun closeWithResult(result: CycleResult) {
        // Only SUCCESSEED gives RESULT_OK and every other value gives RESULT_CANCELED, but the
        // result name is always attached under RESULT_CALENDAR_EDIT so the caller can tell the
        // cases apart.
        val resultCode = if (result == CycleResult.SUCCESSEED) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(
            resultCode,
            Intent().also { it.putExtra(RESULT_CALENDAR_EDIT, result.name) }
        )

        finish()
    }

    override fun onEditCanceled() {
        presenter.onCanceled()
    }

    override fun showMonthTitle(yearMonth: YearMonth) {
        binding.tvMonthTitle.text = DateFormatter.formatMonth(yearMonth, true)
    }

    override fun openRealCycleLengthScreen(avgCycleLength: Int, lastCycleLength: Int) {
        val intent = RealCycleLengthActivity.createIntent(this, avgCycleLength, lastCycleLength)
        realCycleLengthLauncher.launch(intent)
    }


    override fun onDataSaved() {
        presenter.onFailed()
    }

    override fun openQuestionSymptoms() {
        val intent = SyteRenViewerActivity.createIntent(this, QuestionSymptomsShownEvent.Source.EDIT_PERIOD_SAVE)
        questionSymptomsLauncher.launch(intent)
    }

    override fun updateDayDecorations(selectedDates: ArrayList<LocalDate>, unselectedDates: ArrayList<LocalDate>) {
        // The decorator only stores the two lists, and the refresh is what makes the change
        // visible.
        editModeDayDecorator.setSelectedDates(selectedDates, unselectedDates)
        binding.calendarView.refresh()
    }

    override fun onDataChanged() {
        presenter.clearSelection()
    }

    override fun recreateScreen() = recreate()

    override fun showCalculationProgress() = binding.pbCalculation.fadeIn(200)

    override fun hideCalculationProgress() = binding.pbCalculation.fadeOutInvisible(200)

    override fun onFirstLoad() = presenter.onSaved()

    override fun updateCycles(cyclesDaysList: TreeMap<LocalDate, CycleDay>) {
        // The start date is consumed on the first call only, and the decorator receives the same
        // map before the redraw.
        editPresenter.updateCycleDays(cyclesDaysList, readPeriodStartDate())
        editModeDayDecorator.setCycleDays(cyclesDaysList)
        binding.calendarView.refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because theme is injected, and setTheme has to come before
        // super.onCreate so the style applies to the inflated views.
        Injector.inject(this)

        setTheme(themeResId(theme))

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        // binding is lateinit, so every callback that uses it depends on this line having run.
        binding = DataBindingUtil.setContentView(this, R.layout.ac_calendar_edit)

        // Created here so that updateCycles and initCalendar find it set.
        editModeDayDecorator = EditModeDecorator(this)

        val filter = IntentFilter().also {
            it.addAction(Intent.ACTION_DATE_CHANGED)
            it.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }

        // The receiver is not exported, so other apps cannot send it broadcasts, while system
        // broadcasts such as these still arrive.
        ContextCompat.registerReceiver(this, dateChangedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        readSourceFromIntent()
        registerResultLaunchers()
    }

    override fun onDestroy() {
        // Balances the registration made in onCreate.
        unregisterReceiver(dateChangedReceiver)
        super.onDestroy()
    }

    override fun initCalendar(startDate: YearMonth, endDate: YearMonth) {
        // The month range is set first, then the listeners, the adapter and the decorator are
        // attached, and only then does the view scroll to the current month.
        binding.calendarView.setMonthRange(startDate, endDate)

        binding.calendarView.setCurrentMonthChangeListener { newMonth -> editPresenter.onMonthChanged(newMonth) }
        binding.calendarView.setDayViewAdapter(EditModeDayViewAdapter())
        binding.calendarView.setDayDecorator(editModeDayDecorator)
        binding.calendarView.setDaySelectionListener { date -> editPresenter.onDateClicked(date) }
        binding.calendarView.scrollToMonth(YearMonth.now())

        // Runs after the calendar view is configured because it installs the month decorator on
        // that view.
        initMonthDecorator()

        binding.btnSave.setOnClickListener { editPresenter.onSaveSelectedDates(200) }
        binding.btnCancel.setOnClickListener { editPresenter.onCancelEdit() }
    }

    companion object {

        private const val PARAM_SOURCE = "param_source"
        private const val PARAM_PERIOD_START_DATE = "param_period_start_date"
        const val RESULT_CALENDAR_EDIT = "result_calendar_edit"

        /**
         * The period start date is optional and is stored only when it is non-null, so
         * readPeriodStartDate returns null when none was given; threeten LocalDate is
         * Serializable, which lets it travel as an extra.
         */
        fun createIntent(
            context: Context,
            source: CycleScreen,
            periodStartDate: LocalDate? = null
        ): Intent {
            return Intent(context, CalendarEditActivity::class.java).also {
                it.putExtra(PARAM_SOURCE, source.name)
                if (periodStartDate != null)
                    it.putExtra(PARAM_PERIOD_START_DATE, periodStartDate)
            }
        }
    }
}
