/*
 * Lets Moxy fill OvulationReminderDialog's presenter property. One field is listed, its presenter
 * comes from the dialog's createPresenter, and bind stores that presenter on the dialog.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui

import com.gartavio.womancalendar.onboarding.step.goal.ovulation.mvp.OvulationReminderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OvulationReminderDialog$$PresentersBinder` : PresenterBinder<OvulationReminderDialog>() {
    override fun getPresenterFields(): List<PresenterField<in OvulationReminderDialog>> {
        // A capacity of 1 matches the single field added below.
        val presenters: MutableList<PresenterField<in OvulationReminderDialog>> = ArrayList(1)
        presenters.add(OvulationReminderPresenterField())
        return presenters
    }

    inner class OvulationReminderPresenterField : PresenterField<OvulationReminderDialog>(
        "presenter",
        null,
        OvulationReminderPresenter::class.java
    ) {

        override fun providePresenter(delegateTarget: OvulationReminderDialog): MvpPresenter<*> {
            // Whatever the dialog's createPresenter returns becomes this field's presenter, and
            // bind then casts it.
            return delegateTarget.createPresenter()
        }

        override fun bind(target: OvulationReminderDialog, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter is not an OvulationReminderPresenter.
            target.presenter = presenter as OvulationReminderPresenter
        }
    }
}
