/*
 * Tells Moxy that the activity has one presenter field, named "presenter", of type
 * PeriodReminderSettingsPresenter. Moxy gets that presenter by calling the activity's
 * providePresenter, which returns the injected instance. It then hands the instance back through
 * bind, which writes it into the activity's field.
 */
package com.gartavio.womancalendar.reminder.period.ui

import com.gartavio.womancalendar.reminder.period.mvp.PeriodReminderSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `LordaZaSettingsActivity$$PresentersBinder` : PresenterBinder<LordaZaSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in LordaZaSettingsActivity>> {
        val presenters = ArrayList<PresenterField<in LordaZaSettingsActivity>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<LordaZaSettingsActivity>(
        "presenter",
        null,
        PeriodReminderSettingsPresenter::class.java
    ) {
        override fun bind(activity: LordaZaSettingsActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or a presenter of another type.
            activity.presenter = presenter as PeriodReminderSettingsPresenter
        }

        override fun providePresenter(activity: LordaZaSettingsActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }

    }

}
