/*
 * Connects Moxy to the activity's single presenter field, which is named "presenter" and
 * registered with a null tag. Moxy calls providePresenter to get the instance, which is the one
 * Dagger injected into the activity, and then calls bind to write that instance back into the
 * field. If bind receives any other presenter type, the cast throws ClassCastException.
 */
package com.gartavio.womancalendar.reminder.delay.ui

import com.gartavio.womancalendar.reminder.delay.mvp.DelayReminderSettingsPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DelayReminderSettingsActivity$$PresentersBinder` : PresenterBinder<DelayReminderSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in DelayReminderSettingsActivity>> {
        val presenterFields = ArrayList<PresenterField<in DelayReminderSettingsActivity>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding :
        PresenterField<DelayReminderSettingsActivity>("presenter", null, DelayReminderSettingsPresenter::class.java) {
        override fun bind(delegated: DelayReminderSettingsActivity, presenter: MvpPresenter<*>?) {
            delegated.presenter = presenter as DelayReminderSettingsPresenter
        }

        override fun providePresenter(delegated: DelayReminderSettingsActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
