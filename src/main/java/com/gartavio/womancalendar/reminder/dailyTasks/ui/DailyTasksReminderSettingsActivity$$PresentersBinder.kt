/*
 * Tells Moxy how to fill the activity's presenter field through a single field binding named
 * "presenter" with a null tag. The presenter comes from the activity's providePresenter, is cast
 * back to DailyTasksReminderSettingsPresenter and is stored in target.presenter.
 */
package com.gartavio.womancalendar.reminder.dailyTasks.ui

import com.gartavio.womancalendar.reminder.dailyTasks.mvp.DailyTasksReminderSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DailyTasksReminderSettingsActivity$$PresentersBinder` :
    PresenterBinder<DailyTasksReminderSettingsActivity>() {
    inner class PresenterFieldBinding :
        PresenterField<DailyTasksReminderSettingsActivity>(
            "presenter", null, DailyTasksReminderSettingsPresenter::class.java
        ) {
        public override fun bind(
            target: DailyTasksReminderSettingsActivity,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as DailyTasksReminderSettingsPresenter
        }

        public override fun providePresenter(delegateTarget: DailyTasksReminderSettingsActivity): MvpPresenter<*> {
            // This returns the injected field, so Injector.inject must run before Moxy asks for a
            // presenter, or the lateinit read throws.
            return delegateTarget.providePresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in DailyTasksReminderSettingsActivity>> {
        val _result = ArrayList<PresenterField<in DailyTasksReminderSettingsActivity>>(1)
        _result.add(
            PresenterFieldBinding()
        )
        return _result
    }
}
