/*
 * Tells Moxy which field of TirednessQuizDescriptionStepFragment holds its presenter and how to
 * fill it. getPresenterFields returns a list with the single presenter entry. Moxy obtains the
 * instance through the fragment's providePresenter and stores it with bind, which casts it to the
 * concrete presenter type.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.description.ui

import com.gartavio.womancalendar.onboarding.step.tiredness.description.mvp.TirednessQuizDescriptionStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TirednessQuizDescriptionStepFragment$$PresentersBinder` : PresenterBinder<TirednessQuizDescriptionStepFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TirednessQuizDescriptionStepFragment>> {
        val presenters = ArrayList<PresenterField<in TirednessQuizDescriptionStepFragment>>(1)
        presenters.add(PresenterFieldBinding())

        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<TirednessQuizDescriptionStepFragment>("presenter", null, TirednessQuizDescriptionStepPresenter::class.java) {
        override fun bind(target: TirednessQuizDescriptionStepFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TirednessQuizDescriptionStepPresenter
        }

        override fun providePresenter(target: TirednessQuizDescriptionStepFragment): MvpPresenter<*> {
            // Delegates to the fragment, so Moxy uses the injected presenter instead of creating
            // its own.
            return target.providePresenter()
        }
    }
}
