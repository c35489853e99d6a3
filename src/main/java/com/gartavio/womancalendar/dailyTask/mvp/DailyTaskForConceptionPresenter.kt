/*
 * Drives the daily conception-task screen. On first view attach it logs a screen event and marks
 * the task as shown through the interactor. It also turns the activity's button taps into view
 * commands: a task request logs an open event, then asks the view to open the symptom list for
 * today.
 */
package com.gartavio.womancalendar.dailyTask.mvp

import app.conception3.DailyTaskInteractor
import dailytask.DailyTaskForConceptionView
import analytics.events.ReceiveTaskOpenEvent
import analytics.events.ReceiveTaskScreenEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope
import org.threeten.bp.LocalDate
import app.analytics.calendar.AnalyticsScreen
import app.content2.TrackEventUseCase

class DailyTaskForConceptionPresenter(
    private val trackEventUseCase: TrackEventUseCase,
    private val markDailyTaskForConceptionShownUseCase: DailyTaskInteractor
) : MvpPresenter<DailyTaskForConceptionView>() {

    fun onGetTaskRequested() {
        trackEventUseCase.executeOrDefault(ReceiveTaskOpenEvent(), null)
        // The view command is issued on the main dispatcher, and today's date is read at tap time.
        presenterScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                viewState.openSymptomList(LocalDate.now(), AnalyticsScreen.DAILY_TASK_FOR_CONCEPTION)
            }
        }
    }

    fun closeScreen() {
        viewState.close()
    }

    /**
     * Moxy calls this once per presenter, so a rotation does not log the screen event or mark the
     * task shown again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackEventUseCase.executeOrDefault(ReceiveTaskScreenEvent(), null)
        markDailyTaskForConceptionShownUseCase.executeOrDefault(null, Unit)
    }
}
