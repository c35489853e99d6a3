/*
 * Lets Moxy create and assign the fragment's presenter. Its single field entry names the presenter
 * field, uses no tag and the presenter class, asks the fragment's providePresenter for a new
 * instance, and writes the held presenter back into the fragment.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.ovulation.ui

import com.gartavio.womancalendar.onboarding.step.reminder.ovulation.mvp.OvulationReminderSetupPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OvulationReminderSetupFragment$$PresentersBinder` :
    PresenterBinder<OvulationReminderSetupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OvulationReminderSetupFragment>> {
        val fields = mutableListOf<PresenterField<in OvulationReminderSetupFragment>>()

        fields.add(
            OvulationPresenterField()
        )

        return fields
    }

    inner class OvulationPresenterField :
        PresenterField<OvulationReminderSetupFragment>(
            "presenter",
            null,
            OvulationReminderSetupPresenter::class.java
        ) {

        /**
         * Moxy passes the presenter it holds for this fragment, which can be one kept from an
         * earlier instance of the fragment.
         */
        override fun bind(target: OvulationReminderSetupFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as OvulationReminderSetupPresenter
        }

        override fun providePresenter(target: OvulationReminderSetupFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
