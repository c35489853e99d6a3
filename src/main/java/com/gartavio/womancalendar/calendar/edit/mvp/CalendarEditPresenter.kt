/*
 * Presenter for a calendar edit screen that loads a date range and the cycle days in the
 * background and hands each result to the view on the main thread. On first attach, the day query
 * is passed as the range loader's callback, so the view gets its bounds before any days arrive.
 * Each attach also checks whether the date has changed and rebuilds the screen if so.
 */
package com.gartavio.womancalendar.calendar.edit.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.cycle.interactor.GetCycleCalendarRangeUseCase
import app.cycle4.GetDaysOfCyclesUseCase

import app.cycle3.CycleDay
import cycle.calendar.CycleCalendarView
import cycle.calendar.CycleResult

import java.util.TreeMap

import moxy.MvpPresenter
import moxy.presenterScope

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class CalendarEditPresenter(
    private val getDaysOfCyclesUseCase: GetDaysOfCyclesUseCase,
    private val getCycleCalendarRangeUseCase: GetCycleCalendarRangeUseCase
) : MvpPresenter<CycleCalendarView>() {

    /**
     * Set when the presenter is built, so a screen kept open past midnight is recreated on its
     * next attach.
     */
    private var currentDate: LocalDate = LocalDate.now()
    /**
     * Keyed by date, so the view receives days in ascending order; associateBy keeps the last
     * entry when two days share a date.
     */
    private var cycleDays: TreeMap<LocalDate, CycleDay> = TreeMap()

    private fun updateCurrentDate() {
        val today = LocalDate.now()
        if (!today.isEqual(currentDate)) {
            currentDate = today
            viewState.recreateScreen()
        }
    }

    private fun initCalendar(callback: () -> Unit) {
        presenterScope.launch(Dispatchers.IO) {
            val today = YearMonth.now()

            val calendaRange = GetCycleCalendarRangeUseCase.rangeAround(today)
            val (minDate, maxDate) = getCycleCalendarRangeUseCase.execute(today, calendaRange)
            withContext(Dispatchers.Main) {
                viewState.initCalendar(minDate, maxDate)
                callback.invoke()
            }
        }
    }

    private fun queryCycleDays(callback: () -> Unit = {}) {
        presenterScope.launch(Dispatchers.IO) {
            try {
                // If this or the mapping throws, the catch below only prints the error: neither
                // the view nor the callback is reached.
                val cycleDays = getDaysOfCyclesUseCase.executeOrDefault(null, emptyList())

                this@CalendarEditPresenter.cycleDays = TreeMap(cycleDays.associateBy { it.date })

                withContext(Dispatchers.Main) {
                    viewState.updateCycles(this@CalendarEditPresenter.cycleDays)
                    callback.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun attachView(view: CycleCalendarView?) {
        super.attachView(view)
        updateCurrentDate()
    }

    fun onCanceled() {
        viewState.closeWithResult(CycleResult.CANCELED)
    }

    fun onSaved() {
        viewState.closeWithResult(CycleResult.SUCCESSEED)
        viewState.hideCalculationProgress()
    }

    fun onFailed() {
        viewState.closeWithResult(CycleResult.FAILED)
    }

    fun clearSelection() {
        viewState.showCalculationProgress()
    }

    fun refreshCalendar() {
        viewState.recreateScreen()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Chaining keeps the order fixed: days are queried only after initCalendar has returned to
        // the main thread.
        initCalendar { queryCycleDays() }
    }
}
