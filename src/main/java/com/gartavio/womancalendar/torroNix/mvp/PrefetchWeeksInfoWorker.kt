/*
 * Rebuilds the presenter's week list and publishes it on the main dispatcher. The list is an
 * optional Request.Week entry, then the cached weeks, then an optional Request.Month entry.
 * Duplicates are removed and the rest is sorted by date.
 */
package com.gartavio.womancalendar.torroNix.mvp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import week.WeekInfo
import weekinfo.GetWeekInfoUseCase.Request

private class PrefetchWeeksInfoWorker(
    private val date: LocalDate,
    private val withCurrent: Boolean,
    private val presenter: MyCyclePresenter,
    private val withNext: Boolean,
    private val onDone: () -> Unit
) {
    suspend fun run() {
        val currDate = Request.Month(date)
        val prefDate = Request.Week(date)
        val weekInfos = ArrayList<WeekInfo>()

        if (withCurrent) weekInfos.add(presenter.getWeekInfo(prefDate))
        weekInfos.addAll(presenter.weekInfos)
        if (withNext) weekInfos.add(presenter.getWeekInfo(currDate))

        // distinct keeps the first copy of each entry, judged by WeekInfo equality.
        val uniqueWeekInfos = weekInfos.distinct()
        weekInfos.clear()
        weekInfos.addAll(uniqueWeekInfos)

        // Zero or one entries need no sorting.
        if (weekInfos.size > 1) {
            weekInfos.sortWith(Comparator { p1, p2 -> compareValues(p1.date, p2.date) })
        }

        // View calls, the presenter.weekInfos write and onDone all run here, in this order.
        withContext(Dispatchers.Main) {
            presenter.viewState.showWeeks(weekInfos)
            presenter.refreshWeeks()
            presenter.weekInfos = weekInfos
            onDone()
        }
    }
}
