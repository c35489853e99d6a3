/*
 * Connects MultitimeReminderSettingsActivity to Moxy through one untagged field, "presenter", of
 * type MultitimeReminderSettingsPresenter. Moxy gets a new presenter from the activity's
 * providePresenter and later assigns it back through bind.
 */
package com.gartavio.womancalendar.reminder.multitime.ui

import com.gartavio.womancalendar.reminder.multitime.mvp.MultitimeReminderSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MultitimeReminderSettingsActivity$$PresentersBinder` : PresenterBinder<MultitimeReminderSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in MultitimeReminderSettingsActivity>> =
        listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<MultitimeReminderSettingsActivity>(
        "presenter",
        null,
        MultitimeReminderSettingsPresenter::class.java
    ) {
        override fun bind(activity: MultitimeReminderSettingsActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if the presenter is null or of another type.
            activity.presenter = presenter as MultitimeReminderSettingsPresenter
        }

        override fun providePresenter(activity: MultitimeReminderSettingsActivity): MvpPresenter<*> =
            activity.providePresenter()
    }
}
