/*
 * Gives Moxy the single presenter field of LorveNiaSettingsActivity, which holds an
 * OvulationReminderSettingsPresenter. Moxy reads the list from getPresenterFields and gets a
 * presenter from providePresenter when it has none stored for this field. It then passes that
 * presenter to bind, which assigns it to the activity.
 */
package com.gartavio.womancalendar.reminder.ovulation.ui

import com.gartavio.womancalendar.reminder.ovulation.mvp.OvulationReminderSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `LorveNiaSettingsActivity$$PresentersBinder` : PresenterBinder<LorveNiaSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in LorveNiaSettingsActivity>> {
        val presenters = ArrayList<PresenterField<in LorveNiaSettingsActivity>>(1)
        // Only one entry is added, so the list built with capacity 1 never grows.
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    /**
     * The field is identified by the tag "presenter" with no presenter id.
     */
    inner class PresenterFieldBinding : PresenterField<LorveNiaSettingsActivity>(
        "presenter",
        null,
        OvulationReminderSettingsPresenter::class.java
    ) {
        override fun bind(activity: LorveNiaSettingsActivity, presenter: MvpPresenter<*>?) {
            // Throws if the supplied presenter is not a OvulationReminderSettingsPresenter.
            activity.presenter = presenter as OvulationReminderSettingsPresenter
        }

        override fun providePresenter(activity: LorveNiaSettingsActivity): MvpPresenter<*> {
            // Returns the activity's injected field, which only holds a value after
            // AndroidInjection.inject has run.
            return activity.providePresenter()
        }

    }

}
