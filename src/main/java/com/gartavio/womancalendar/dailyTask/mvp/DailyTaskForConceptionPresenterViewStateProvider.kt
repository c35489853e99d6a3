/*
 * Supplies Moxy with the view state that records and replays commands for the daily
 * conception-task presenter's view.
 */
package com.gartavio.womancalendar.dailyTask.mvp

import dailytask.DailyTaskForConceptionViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DailyTaskForConceptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DailyTaskForConceptionViewState()
    }
}
