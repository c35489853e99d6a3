package com.gartavio.womancalendar.reminder.list.mvp

import reminderlist.ReminderListView

import mi0.a_2

import ni0.b_2

import moxy.MvpPresenter

import reminder.CheckRemindersUseCase
import reminder.ReminderListUseCase

class ReminderListPresenter(
   private val checkRemindersUseCase: CheckRemindersUseCase,
   private val getAllRemindersUseCase: ReminderListUseCase
) : MvpPresenter<ReminderListView>() {

    private var subscription: b_2? = null

    /**
     * Starts a new subscription on each attach and keeps its handle for a() in onDestroy.
     */
    override fun attachView(view: ReminderListView?) {
        super.attachView(view)

        subscription = checkRemindersUseCase.execute(null)
            .i(
                getAllRemindersUseCase.executeWith(null, mutableListOf())
            )
            .G(kj0.a_2.b())
            .z(a_2.a())
            .E({ reminderTypes ->
                viewState.showReminders(reminderTypes)
            }) {
                // Failures are only printed; the view receives no reminders and no error state.
                it.printStackTrace()
            }
    }

    override fun onDestroy() {
        subscription?.a()
        super.onDestroy()
    }

    /**
     * Types not listed do nothing. 10, 11 and 16 share one screen that takes the type.
     */
    fun showReminderType(reminderType: Int) {
        when (reminderType) {
            0 -> viewState.launchReminderSettingsOfType0()
            1 -> viewState.launchReminderSettingsOfType1()
            2 -> viewState.launchReminderSettingsOfType2()
            5 -> viewState.launchReminderSettingsOfType5()
            9 -> viewState.launchReminderSettingsOfType9()
            10, 11, 16 -> viewState.launchReminderSettings(reminderType)
            28 -> viewState.launchReminderSettingsOfType28()
        }
    }

}
