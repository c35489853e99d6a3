/*
 * Tells Moxy how to fill the one presenter field of DradarioReminderSettingsActivity. Moxy reads
 * the field list and asks providePresenter for a DradarioReminderSettingsPresenter when it holds
 * none for this field. It then hands that presenter to bind, which writes it into the activity.
 */
package com.gartavio.womancalendar.reminder.dradario.ui

import com.gartavio.womancalendar.reminder.dradario.mvp.DradarioReminderSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `DradarioReminderSettingsActivity$$PresentersBinder` : PresenterBinder<DradarioReminderSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in DradarioReminderSettingsActivity>> {
        // Capacity 1 matches the single binding added below.
        val presenters = ArrayList<PresenterField<in DradarioReminderSettingsActivity>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    /**
     * Describes the field by the tag "presenter", no presenter id, and the presenter class.
     */
    inner class PresenterFieldBinding : PresenterField<DradarioReminderSettingsActivity>(
        "presenter",
        null,
        DradarioReminderSettingsPresenter::class.java
    ) {
        override fun bind(activity: DradarioReminderSettingsActivity, presenter: MvpPresenter<*>?) {
            // Throws if the supplied presenter is not a DradarioReminderSettingsPresenter.
            activity.presenter = presenter as DradarioReminderSettingsPresenter
        }

        override fun providePresenter(activity: DradarioReminderSettingsActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }

    }

}
