/*
 * Tells Moxy how to fill PinSetupRequestView's presenter field: one PresenterField, with a null
 * tag, for PinSetupRequestPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.pin.ui

import com.gartavio.womancalendar.onboarding.step.pin.mvp.PinSetupRequestPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PinSetupRequestView$$PresentersBinder` : PresenterBinder<PinSetupRequestView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PinSetupRequestView>> {
        val presenterFields: MutableList<PresenterField<in PinSetupRequestView>> =
            ArrayList(1)
        presenterFields.add(PinSetupPresenterField())
        return presenterFields
    }

    inner class PinSetupPresenterField : PresenterField<PinSetupRequestView>(
        "presenter",
        null,
        PinSetupRequestPresenter::class.java
    ) {
        override fun bind(
            view: PinSetupRequestView,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            view.presenter = presenter as PinSetupRequestPresenter
        }

        override fun providePresenter(delegated: PinSetupRequestView): MvpPresenter<*> {
            // Returns the instance Dagger injected into the view, so Moxy keeps that object
            // instead of creating its own.
            return delegated.providePresenter()
        }
    }
}
