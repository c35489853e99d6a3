/*
 * Drives the calendar's period edit mode. It keeps the days added in this session and the recorded
 * days removed in it, checks each tap against the cycle map and today, and saves both lists
 * through ChangeCyclesUseCase. setCycleDays supplies the map and may preselect a start date,
 * onDateSelected toggles a day, and saveSelection or resetSelection end the session and clear the
 * lists. onFirstViewAttach must run before any selection, since it loads the period length used to
 * fill new periods. Selection, deselection and save run as Rx chains that onDestroy disposes.
 */
package com.gartavio.womancalendar.calendar.base.edit.mvp

import analytics.TrackEventUseCase
import app.cycle3.CycleInfo
import cycleusecase.ChangeCyclesUseCase
import editmode.EditModeMvpView
import app.analytics.events.EditPeriodCancelEvent as EditModeCancelEvent
import app.analytics.events.EditPeriodEvent as EditModeOpenEvent
import app.analytics.events.EditPeriodSaveEvent as EditModeSaveEvent
import app.analytics.events.AnalyticsSource as EditModeSource
import moxy.MvpPresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit
import app.onboarding4.GetProfileUseCase
import restriction.AddRestrictionActionUseCase
import app.widget.WidgetUpdater as WidgetUpdateManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class EditModePresenter(
        private val addRestrictionActionUseCase: AddRestrictionActionUseCase,
        private val changeCyclesUseCase: ChangeCyclesUseCase,
        private val widgetUpdateManager: WidgetUpdateManager,
        private val trackEventUseCase: TrackEventUseCase,
        private val getProfileUseCase: GetProfileUseCase,
) : MvpPresenter<EditModeMvpView>() {

    /**
     * The period length in days. Stays 0 until onFirstViewAttach reads it from the profile.
     */
    private var cycleLength: Int = 0
    /**
     * Days marked in this session, kept free of duplicates by addSelectedDate.
     */
    private val selectedDates = ArrayList<LocalDate>()
    /**
     * Days unmarked in this session; a date leaves this list when it is selected again.
     */
    private val removedDates = ArrayList<LocalDate>()
    private val disposables = CompositeDisposable()
    /**
     * Cycle info per date, sorted by date, replaced as a whole by setCycleDays.
     */
    private var cycleDaysMap: TreeMap<LocalDate, CycleInfo> = TreeMap()
    /**
     * Captured once at construction and never reassigned here.
     */
    private var currentDate = LocalDate.now()
    private var source: EditModeSource = EditModeSource.CALENDAR

    /**
     * Called only after a successful save.
     */
    private fun trackSourceEvent() = trackEventUseCase.execute(EditModeSaveEvent(source), null)

    private fun canSelectDate(date: LocalDate): Boolean {
        // Needs no marked day 1 to 5 days before the date, and none 1 to cycleLength + 5 days
        // after it. With cycleLength 5, days 1 to 10 after it must be unmarked.
        return isIntervalFree(date, -1, 5 + 1)
                && isIntervalFree(date, 1, cycleLength + 5 + 1)
    }

    private fun clearDates() {
        selectedDates.clear()
        removedDates.clear()
    }

    // False when a marked day lies closer than requiredInterval days in the given direction
    private fun isIntervalFree(
            selectedDate: LocalDate,
            dayMultiplier: Long,
            requiredInterval: Int
    ): Boolean {
        var intervalIndex = 1
        // With requiredInterval 6, a marked day at offset 3 returns false and one first found at
        // offset 6 returns true; with no marked day the loop ends at index 7, giving true.
        while (intervalIndex <= requiredInterval) {
            val nextDate = selectedDate.plusDays(intervalIndex * dayMultiplier)

            val isDateBooked = isDateMarked(nextDate)

            if (isDateBooked) {
                return (intervalIndex == 0 || intervalIndex >= requiredInterval)
            }

            intervalIndex++
        }

        return (intervalIndex == 0 || intervalIndex >= requiredInterval)
    }

    private fun isDateMarked(date: LocalDate): Boolean {
        // Marked means a recorded period day not removed in this session, or a day selected in
        // this session.
        return (isPastPeriodDay(date) && !removedDates.contains(date)) || selectedDates.contains(date)
    }

    private fun isDateUnavailable(date: LocalDate): Boolean {
        // A future day is only tappable when it continues a marked day, e.g. tomorrow only if
        // today is marked; days more than 14 days ahead are always refused.
        val firstCheckResult = (date.isAfter(currentDate) && !isDateMarked(date.minusDays(1)))
        return firstCheckResult || date.isAfter(currentDate.plusDays(14))
    }

    private fun isPastPeriodDay(date: LocalDate): Boolean {
        val cycleInfo = cycleDaysMap[date] ?: return false
        // Only cycles starting on or before today count, and only days whose type at their offset
        // from the period start is 1.
        return cycleInfo.cycleEntity.periodStart
            .isAfter(currentDate).not() && (cycleInfo.getDayType(ChronoUnit.DAYS.between(cycleInfo.cycleEntity.periodStart, date).toInt()) == 1)
    }

    fun resetSelection() {
        clearDates()
        // Cancelling logs the cancel event with the current source.
        trackEditEvent()
        viewState.cancelEditMode()
    }

    fun showMonth(yearMonth: YearMonth) {
        viewState.scrollToMonth(yearMonth)
    }

    fun setCycleDays(cycleDaysList: TreeMap<LocalDate, CycleInfo>, periodStartDate: LocalDate? = null) {
        cycleDaysMap = cycleDaysList
        // Widgets refresh each time the map is replaced, before any preselection.
        widgetUpdateManager.updateAllWidgets()
        periodStartDate?.let {
            // Uses the normal tap path, so a preselected start can be refused, or unmark a day
            // that is already marked.
            onDateSelected(it)
        }
    }

    private fun loadDaySelection(date: LocalDate) {
        // The tapped day is always added first. Only if canSelectDate passes are the next
        // cycleLength - 1 days added too, e.g. length 5 with free space marks the 10th to the 14th
        // after a tap on the 10th. With no subscribeOn, these steps run on the caller's thread.
        Single.just(date)
                .map { selectedDate ->
                    addSelectedDate(selectedDate)
                    return@map selectedDate
                }
                .filter { canSelectDate(it) }
                .map { addCycleDays(date, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { renderSelection() }
                .subscribe({ }) { logError(it) }
                .let { disposables.add(it) }
    }

    private fun addCycleDays(date: LocalDate, selectedDate: LocalDate): List<Unit> {
        // Adds the cycleLength - 1 days after date: 5 gives the next 4 days. With cycleLength 0
        // or 1 the range is empty.
        return (1 until cycleLength).map {
            date.plusDays(it.toLong())
        }.map {
            addSelectedDate(it)
        }
    }

    private fun renderSelection() {
        viewState.updateSelectedDates(selectedDates, removedDates)
    }

    private fun logError(it: Throwable) {
        it.printStackTrace()
    }

    fun onDateSelected(date: LocalDate) {
        // Unavailable days are ignored without rendering.
        if (isDateUnavailable(date)) {
            return
        }

        if (isDateMarked(date)) {
            deselectDate(date)
        } else {
            loadDaySelection(date)
        }
    }

    private fun deselectDate(date: LocalDate) {
        // A past day is unmarked on its own and rendered at once.
        if (date.isBefore(currentDate)) {
            removeSelectedDate(date)
            viewState.updateSelectedDates(selectedDates, removedDates)
            return
        }
        // For today or later, marked days from the tapped date to a last date are unmarked. That
        // last date is the final entry of selectedDates when it has any, otherwise the latest
        // marked map key. Tapping the 12th with a last date on the 16th gives count 4 and unmarks
        // the 12th to the 16th. A last date before the tap gives a negative count and removes
        // nothing.
        Observable.fromIterable(cycleDaysMap.entries)
            .map { (key, _) -> key }
            .filter { isDateMarked(it) }
            .toList()
            .map { list ->
                list.addAll(selectedDates)
                list.last()
            }
            .map { lastDate ->
                ChronoUnit.DAYS.between(
                    date,
                    lastDate
                )
            }
            .map { count ->
                (0L..count).forEach {
                    // removeSelectedDate skips days that are not marked, so gaps in the range do
                    // no harm.
                    removeSelectedDate(date.plusDays(it))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { renderDeselection() }
            .subscribe({ ignoreAction(it) }, { logDeselectError(it) })
            .let { disposables.add(it) }
    }

    private fun renderDeselection() {
        viewState.updateSelectedDates(selectedDates, removedDates)
    }

    /**
     * The result is discarded; rendering happens in doFinally.
     */
    private fun ignoreAction(it: Unit?) {

    }

    private fun logDeselectError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * Runs after a successful save: logs the save event, clears the lists, records a restriction
     * action and leaves edit mode.
     */
    private fun onDeselectComplete() {
        trackSourceEvent()
        clearDates()
        addRestrictionActionUseCase.execute(null, null)
        viewState.completeEditMode()
    }

    /**
     * On a failed save the lists are cleared as well, so the edits are dropped before the error is
     * shown.
     */
    private fun onDeselectError(e: Throwable) {
        e.printStackTrace()
        clearDates()
        viewState.showSaveError()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCycleLength()

        val month = YearMonth.now()
        viewState.scrollToMonth(month)
    }

    private fun loadCycleLength() {
        // Throws when no profile exists, which stops onFirstViewAttach before the scroll.
        val profile = getProfileUseCase.execute(null, null)
                ?: throw RuntimeException("Profile not found")
        cycleLength = profile.getPeriodLength()
    }

    private fun addSelectedDate(date: LocalDate) {
        if (!selectedDates.contains(date)) {
            selectedDates.add(date)
        }
        // Selecting a removed day takes it off the removed list, so it is not sent as both added
        // and removed.
        removedDates.remove(date)
    }

    private fun removeSelectedDate(date: LocalDate) {
        // Unmarked days are skipped, so a day cannot enter removedDates twice in a row; a day
        // added in this session and then unmarked also lands in removedDates.
        if (isDateMarked(date)) {
            removedDates.add(date)
            selectedDates.remove(date)
        }
    }

    private fun trackEditEvent() = trackEventUseCase.execute(EditModeCancelEvent(source), null)

    private fun trackDayEvent() = trackEventUseCase.execute(EditModeOpenEvent(source), null)

    fun setSource(source: EditModeSource) {
        this.source = source
        // Setting the source logs the open event, so entering edit mode is tracked here.
        trackDayEvent()
    }

    fun saveSelection(minSaveDuration: Long) {
        viewState.showSaveProgress()

        val params = ChangeCyclesUseCase.Params(selectedDates, removedDates)
        // The success signal is delayed by minSaveDuration milliseconds after the work finishes,
        // e.g. 500 holds it for half a second, keeping the progress indicator up.
        changeCyclesUseCase.execute(params)
                .delay(minSaveDuration, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDeselectComplete() }, { onDeselectError(it) })
                .let { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending selection, deselection and save chains; later additions to the disposed
        // composite are disposed at once.
        disposables.dispose()
    }
}
