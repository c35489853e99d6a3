/*
 * Lets Moxy fill CycleLengthView's presenter property. Moxy reads the one field listed by
 * getPresenterFields, gets its presenter from the view's providePresenter, and passes that
 * presenter to bind, which stores it on the view.
 */
package com.gartavio.womancalendar.onboarding.step.cyclelength.ui

import com.gartavio.womancalendar.onboarding.step.cyclelength.mvp.CycleLengthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy which field of CycleLengthView holds a presenter and how to fill it.
 */
class `CycleLengthView$$PresentersBinder` : PresenterBinder<CycleLengthView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CycleLengthView>> {
        return mutableListOf(CycleLengthPresenterField())
    }

    inner class CycleLengthPresenterField : PresenterField<CycleLengthView>(
        "presenter",
        null,
        CycleLengthPresenter::class.java
    ) {
        override fun bind(target: CycleLengthView, presenter: MvpPresenter<*>) {
            // The cast expects a CycleLengthPresenter, the class given to this field; any other
            // presenter type throws ClassCastException.
            target.presenter = presenter as CycleLengthPresenter
        }

        override fun providePresenter(delegateView: CycleLengthView): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
