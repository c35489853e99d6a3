/*
 * Connects LastCycleDateFragment to its presenter for Moxy. The single PresenterBinding names the
 * "presenter" property and its class, obtains the instance from the fragment's own
 * providePresenter, and writes it back into the fragment's presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.lastcycle.ui

import com.gartavio.womancalendar.onboarding.step.lastcycle.mvp.LastCycleDatePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `LastCycleDateFragment$$PresentersBinder` : PresenterBinder<LastCycleDateFragment>() {

    inner class PresenterBinding : PresenterField<LastCycleDateFragment>("presenter", null, LastCycleDatePresenter::class.java) {

        override fun bind(target: LastCycleDateFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is handed over.
            target.presenter = presenter as LastCycleDatePresenter
        }

        override fun providePresenter(delegateTarget: LastCycleDateFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in LastCycleDateFragment>> {
        return ArrayList<PresenterField<in LastCycleDateFragment>>(1).apply {
            add(PresenterBinding())
        }
    }
}
