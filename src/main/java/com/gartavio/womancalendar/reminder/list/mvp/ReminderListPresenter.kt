/*
 * Presents the reminder list. Each time a view attaches, it runs a check use case and then loads
 * every reminder on the io scheduler, and it delivers the result to viewState on the main thread.
 * It also maps numeric reminder type codes to the matching screen-opening command.
 */
package com.gartavio.womancalendar.reminder.list.mvp

import reminderlist.ReminderListView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import io.reactivex.disposables.Disposable

import moxy.MvpPresenter

import app.reminder.interactor.LoadReminderTypesUseCase as CheckRemindersUseCase
import reminder.ReminderListUseCase

class ReminderListPresenter(
   private val checkRemindersUseCase: CheckRemindersUseCase,
   private val getAllRemindersUseCase: ReminderListUseCase
) : MvpPresenter<ReminderListView>() {

    private var subscription: Disposable? = null

    /**
     * Starts a new subscription on each attach and keeps its handle for dispose() in onDestroy.
     */
    override fun attachView(view: ReminderListView?) {
        super.attachView(view)

        // The previous load is disposed first, so repeated attaches never leave two loads pushing
        // into viewState.
        subscription?.dispose()
        subscription = checkRemindersUseCase.invoke2(null)
            .andThen(
                getAllRemindersUseCase.executeWith(null, mutableListOf())
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reminderTypes ->
                viewState.showReminders(reminderTypes)
            }) {
                // Errors are only printed, and the view gets no callback for them.
                it.printStackTrace()
            }
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    /**
     * A code with no matching branch does nothing. Codes 10, 11 and 16 share one screen and pass
     * their code along.
     */
    fun showReminderType(reminderType: Int) {
        when (reminderType) {
            0 -> viewState.openPeriodReminder()
            1 -> viewState.openOvulationReminder()
            2 -> viewState.openDradarioReminder()
            5 -> viewState.openDelayReminder()
            9 -> viewState.openPeriodEndReminder()
            10, 11, 16 -> viewState.openMultitimeReminder(reminderType)
            28 -> viewState.openDailyTasksReminder()
        }
    }

}
