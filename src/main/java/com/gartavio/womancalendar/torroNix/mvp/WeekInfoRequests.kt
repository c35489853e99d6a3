package com.gartavio.womancalendar.torroNix.mvp

import app.cycle4.GetDaysOfCyclesWeekUseCase.WeekSelection
import week.WeekInfo
import weekinfo.GetWeekInfoUseCase.Request

/** A week's first visible day: PrefetchWeeksInfoWorker sorts the weeks by it. */
internal val WeekInfo.date get() = dateStart

/** Loads the week a request names through the presenter's own getWeekInfo. */
internal suspend fun MyCyclePresenter.getWeekInfo(request: Request): WeekInfo {
    val selection = when (request) {
        is Request.Week -> WeekSelection.Current(request.date)
        is Request.Month -> WeekSelection.Next(request.date)
    }
    return getWeekInfo(selection)
}

/** Reloads the shown weeks (refreshWeeksInfo with its defaults). */
internal fun MyCyclePresenter.refreshWeeks() {
    refreshWeeksInfo()
}
