/*
 * Binds the presenter field of PeriodEndReminderSettingsActivity for Moxy. getPresenterFields
 * returns one PresenterFieldBinding. Moxy uses its providePresenter to get a
 * PeriodEndReminderSettingsPresenter from the activity when none is stored, then calls bind to
 * write that instance into the activity's presenter field.
 */
package com.gartavio.womancalendar.reminder.periodEnd.ui

import com.gartavio.womancalendar.reminder.periodEnd.mvp.PeriodEndReminderSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `PeriodEndReminderSettingsActivity$$PresentersBinder` : PresenterBinder<PeriodEndReminderSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in PeriodEndReminderSettingsActivity>> {
        val presenters = ArrayList<PresenterField<in PeriodEndReminderSettingsActivity>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    /**
     * Keyed by the tag "presenter" and the presenter class; the id is null.
     */
    inner class PresenterFieldBinding : PresenterField<PeriodEndReminderSettingsActivity>(
        "presenter",
        null,
        PeriodEndReminderSettingsPresenter::class.java
    ) {
        override fun bind(activity: PeriodEndReminderSettingsActivity, presenter: MvpPresenter<*>?) {
            // Throws if the supplied presenter is not a PeriodEndReminderSettingsPresenter.
            activity.presenter = presenter as PeriodEndReminderSettingsPresenter
        }

        override fun providePresenter(activity: PeriodEndReminderSettingsActivity): MvpPresenter<*> {
            // Creation is left to the activity, so the activity decides where the presenter comes
            // from.
            return activity.providePresenter()
        }

    }

}
