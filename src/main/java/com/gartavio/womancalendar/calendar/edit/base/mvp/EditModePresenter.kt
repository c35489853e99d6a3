/*
 * Stages period-day edits on a calendar and saves them as cycle changes. Taps go through
 * onDateClicked, which ignores restricted dates and otherwise adds days to selectedDates or moves
 * them into deselectedDates. Each day's state is judged from the loaded cycleDays map combined
 * with those two staged lists, and each change is pushed to the view through updateSelection.
 * onSaveSelectedDates hands copies of both lists to ChangeCyclesUseCase off the main thread, then
 * chooses one follow-up: a cycle length update, the symptoms question, or the virtual slot, whose
 * callbacks finish edit mode. setSource must run before any analytics event is sent, because the
 * tracking helpers do nothing while source is null.
 */
package com.gartavio.womancalendar.calendar.edit.base.mvp

import analytics.TrackEventUseCase
import app.cycle3.CycleDay
import editmode.EditModeView
import onboarding7.Profile
import app.analytics.events.AnalyticsSource as CycleScreen
import app.analytics.events.EditPeriodCancelEvent as EditPeriodEvent
import app.analytics.events.EditPeriodSaveEvent as SaveEvent
import app.analytics.events.EditPeriodEvent as SourceSelectedEvent
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.GetCycleLengthUpdateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import app.onboarding4.GetProfileUseCase
import app.tags.question.CanShowQuestionSymptomsAfterEditPeriodUseCase
import app.tags.question.SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase
import restriction.AddRestrictionActionUseCase
import banners.slots.SlotOContext
import banners.slots.SlotOTab as SlotOSource
import banners.slots.VirtualSlotO
import app.widget.WidgetUpdater as WidgetUpdateManager
import java.util.TreeMap
import kotlin.time.Duration.Companion.milliseconds

@InjectViewState
class EditModePresenter(
    private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
    private val getCycleLengthUpdateUseCase: GetCycleLengthUpdateUseCase,
    private val changeCyclesUseCase: ChangeCyclesUseCase,
    private val widgetUpdateManager: WidgetUpdateManager,
    private val trackEventUseCase: TrackEventUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val virtualSlotO: VirtualSlotO,
    private val canShowQuestionSymptomsAfterEditPeriodUseCase: CanShowQuestionSymptomsAfterEditPeriodUseCase,
    private val markQuestionSymptomsAfterEditPeriodShownUseCase: SaveQuestionSymptomsAfterEditPeriodShownSessionUseCase,
) : MvpPresenter<EditModeView>() {

    /**
     * Analytics source; while it is null, every tracking helper below skips its event.
     */
    private var source: CycleScreen? = null
    /**
     * Dates newly marked in this session; selectDate keeps this list free of duplicates and
     * disjoint from deselectedDates.
     */
    private val selectedDates = ArrayList<LocalDate>()
    /**
     * Dates unmarked in this session; deselectDate adds only dates that are currently marked.
     */
    private val deselectedDates = ArrayList<LocalDate>()
    /**
     * Saved cycle data keyed by date and sorted ascending, replaced wholesale by updateCycleDays.
     */
    private var cycleDays = TreeMap<LocalDate, CycleDay>()
    /**
     * Captured once when the presenter is built; every past/future comparison uses this value.
     */
    private var today: LocalDate = LocalDate.now()

    fun onCancelEdit() {
        clearSelection()
        trackEditPeriodEvent()
        viewState.exitEditMode()
    }

    fun onMonthChanged(yearMonth: YearMonth) {
        viewState.showMonth(yearMonth)
    }

    fun onSaveSelectedDates(afterDelay: Long) {
        viewState.showSaving()
        // With nothing staged, the use case is skipped entirely and edit mode is exited.
        if (selectedDates.isEmpty() && deselectedDates.isEmpty()) {
            clearSelection()
            viewState.exitEditMode()
            return
        }
        // Copies are passed so that clearSelection later cannot empty the lists the use case is
        // still reading.
        val params = ChangeCyclesUseCase.Param(ArrayList(selectedDates), ArrayList(deselectedDates))
        presenterScope.launch(Dispatchers.IO) {
            try {
                changeCyclesUseCase(params)
                widgetUpdateManager.updateAllWidgets()
                // A zero or negative delay returns immediately.
                delay(afterDelay.milliseconds)
                trackSaveEvent()
                addRestrictionActionUseCase.execute(null, null)
                withContext(Dispatchers.Main) {
                    clearSelection()
                    // Runs inside the try, so the RuntimeException getProfile throws for a missing
                    // profile lands in the catch and shows the save error.
                    launchEditPeriodSavedAction()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    clearSelection()
                    viewState.showSaveError()
                }
            }
        }
    }

    private fun launchEditPeriodSavedAction() {
        val profile = getProfile()
        // Without a last cycle date no follow-up is offered and edit mode closes at once.
        if (profile.lastCycleDate == null) {
            viewState.finishEditMode()
            return
        }
        presenterScope.launch(Dispatchers.IO) {
            val cycleUpdateResult = getCycleLengthUpdateUseCase.executeOrDefault(Unit, null)
            // The symptoms question is only offered when the cycle length did not change
            val canShowBots = cycleUpdateResult == null &&
                    canShowQuestionSymptomsAfterEditPeriodUseCase.execute(Unit, false)
            // The question is recorded as shown before the view displays it.
            if (canShowBots) {
                markQuestionSymptomsAfterEditPeriodShownUseCase.executeOrDefault(Unit, Unit)
            }
            withContext(Dispatchers.Main) {
                // Priority order: a cycle length change wins, then the symptoms question, and only
                // otherwise the virtual slot.
                if (cycleUpdateResult != null) {
                    viewState.showCycleLengthUpdate(
                        oldCycleLength = cycleUpdateResult.avgLength,
                        newCycleLength = cycleUpdateResult.lastCycleLength
                    )
                } else if (canShowBots) {
                    viewState.showQuestionSymptoms()
                } else {
                    launchVirtualSlotO()
                }
            }
        }
    }

    fun reloadVirtualSlots() {
        launchVirtualSlotO()
    }

    fun relaunchVirtualSlot() {
        launchVirtualSlotO()
    }

    /**
     * Both slot outcomes, completed or empty, finish edit mode on the main thread.
     */
    private fun launchVirtualSlotO() {
        presenterScope.launch(Dispatchers.Default) {
            virtualSlotO.trigger(
                slotContext = SlotOContext(SlotOSource.EDIT_PERIOD),
                onComplete = { _, _ ->
                    presenterScope.launch(Dispatchers.Main.immediate) {
                        viewState.finishEditMode()
                    }
                },
                onEmpty = {
                    presenterScope.launch(Dispatchers.Main.immediate) {
                        viewState.finishEditMode()
                    }
                }
            )
        }
    }

    fun onDateClicked(date: LocalDate) {
        // Restricted dates are ignored silently, with no view update.
        if (isDateRestricted(date)) return

        if (isDateMarked(date)) {
            onDateUnselected(date)
        } else {
            // Marked dates are removed; unmarked dates are added, possibly with the following
            // days.
            onDateSelected(date)
        }
    }

    private fun onDateSelected(date: LocalDate) {
        presenterScope.launch(Dispatchers.Main) {
            selectDate(date)
            // The days after the tapped one are added only when no other marked days sit too close
            // on either side; otherwise just the tapped day is added.
            if (isSelectableDate(date)) {
                // For example, with periodLength 5, tapping Mar 10 selects Mar 10 through Mar 14.
                val cycleDates = (1 until getCycleLength())
                    .map { date.plusDays(it.toLong()) }
                for (dateToSelect in cycleDates) {
                    selectDate(dateToSelect)
                }
            }
            withContext(Dispatchers.Main) {
                viewState.updateSelection(selectedDates, deselectedDates)
            }
        }
    }

    private fun onDateUnselected(date: LocalDate) {
        // Past dates are unmarked one at a time; today or later unmarks a whole run.
        if (date.isBefore(today)) {
            deselectDate(date)
            viewState.updateSelection(selectedDates, deselectedDates)
            return
        }
        presenterScope.launch(Dispatchers.Main) {
            try {
                val allExistingCycleDates =
                    cycleDays.entries.map { it.key }.filter { isDateMarked(it) }
                // The set keeps insertion order, so last() is the last selected date not already
                // among the map's marked dates, or the latest marked map date when every selection
                // is already present.
                val cycleDatesToDelete = allExistingCycleDates.toList().toMutableSet().apply {
                    addAll(selectedDates)
                }
                val lastMarkedDate = cycleDatesToDelete.last()
                // For example, with today Mar 1 and Mar 1 to Mar 5 marked, tapping Mar 3 unmarks
                // Mar 3, 4 and 5.
                val daysBetween = ChronoUnit.DAYS.between(date, lastMarkedDate)
                val datesToDelete =
                    (0L..daysBetween).map { date.plusDays(it) }
                datesToDelete.forEach {
                    // deselectDate skips days in the range that are not marked.
                    deselectDate(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The view is refreshed even when an exception was caught.
                withContext(Dispatchers.Main) {
                    viewState.updateSelection(selectedDates, deselectedDates)
                }
            }
        }
    }

    fun updateCycleDays(cycleDaysList: TreeMap<LocalDate, CycleDay>, periodStartDate: LocalDate? = null) {
        this.cycleDays = cycleDaysList
        widgetUpdateManager.updateAllWidgets()

        if (periodStartDate != null) {
            // A supplied start date is handled exactly like a user tap, restriction checks
            // included.
            onDateClicked(periodStartDate)
        }
    }

    private fun selectDate(date: LocalDate) {
        if (!selectedDates.contains(date)) {
            selectedDates.add(date)
        }
        // Keeps the two lists disjoint when a previously unmarked date is marked again.
        deselectedDates.remove(date)
    }

    private fun deselectDate(date: LocalDate) {
        if (isDateMarked(date)) {
            deselectedDates.add(date)
            selectedDates.remove(date)
        }
    }

    fun setSource(source: CycleScreen) {
        this.source = source
        trackSourceSelected()
    }

    /**
     * Returns the profile's periodLength; it throws if there is no profile.
     */
    private fun getCycleLength(): Int {
        return getProfile().periodLength
    }

    private fun isSelectableDate(date: LocalDate): Boolean {
        // The date needs MIN_DATE_SHIFT clear days before it and periodLength + MIN_DATE_SHIFT
        // clear days after it; with periodLength 5, a marked day 1 to 10 days ahead blocks the
        // auto-fill.
        return isGapAvailable(date, -1L, MIN_DATE_SHIFT) &&
                isGapAvailable(date, 1L, getCycleLength() + MIN_DATE_SHIFT)
    }

    private fun isDateMarked(date: LocalDate): Boolean {
        // A day counts as marked if it is a saved period day not staged for removal, or if it is
        // staged as selected.
        return (isPeriodDate(date) && !deselectedDates.contains(date)) || selectedDates.contains(date)
    }

    private fun isPeriodDate(date: LocalDate): Boolean {
        val cycleDay = cycleDays[date]
            ?: return false

        // Only map days whose dayType equals 1 and whose cycle starts on or before today count as
        // saved period days.
        return !cycleDay.cycleInfo.cycleEntity.periodStart.isAfter(today)
                && cycleDay.dayType == 1
    }

    private fun isDateRestricted(date: LocalDate): Boolean {
        // With && binding first, a future date is allowed only when the day before it is marked,
        // and dates more than 14 days ahead are always blocked; with today Mar 1, Mar 15 needs Mar
        // 14 marked and Mar 16 is never allowed.
        return date.isAfter(today) && !isDateMarked(date.minusDays(1L)) ||
                date.isAfter(today.plusDays(14L))
    }

    // True when no marked day lies within the interval or the first marked day is at its end
    private fun isGapAvailable(
        selectedDate: LocalDate,
        dayMultiplier: Long,
        requiredInterval: Int
    ): Boolean {
        // Indices start at 1, so 0 from the fallback means no marked day was found.
        val intervalDayEnd =
            (1..requiredInterval).firstOrNull {
                isDateMarked(selectedDate.plusDays(it * dayMultiplier))
            } ?: 0

        // Passes when nothing is marked in range or the first marked day lies exactly at the last
        // step; an interval of zero or less gives an empty range and passes.
        return intervalDayEnd == 0 || intervalDayEnd >= requiredInterval
    }

    private fun clearSelection() {
        selectedDates.clear()
        deselectedDates.clear()
    }

    /**
     * Returns null, sending nothing, when no source is set.
     */
    private fun trackEditPeriodEvent(): Unit? = source?.let {
        trackEventUseCase.trackWithDefault(EditPeriodEvent(it), null)
        Unit
    }

    private fun trackSourceSelected(): Unit? = source?.let {
        trackEventUseCase.trackWithDefault(SourceSelectedEvent(it), null)
        Unit
    }

    private fun trackSaveEvent(): Unit? = source?.let {
        trackEventUseCase.trackWithDefault(SaveEvent(it), null)
        Unit
    }

    private fun getProfile(
    ): Profile {
        // A missing profile throws, so every caller depends on a profile already existing.
        return getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile not found")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // This local YearMonth shadows the today field and is used only for the initial month
        // shown.
        val today = YearMonth.now()
        viewState.showMonth(today)
    }

    companion object {
        /**
         * Day gap applied on both sides of a tapped date by isSelectableDate.
         */
        private const val MIN_DATE_SHIFT = 6
    }
}
