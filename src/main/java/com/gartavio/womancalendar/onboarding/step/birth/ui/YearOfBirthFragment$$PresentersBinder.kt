/*
 * Tells Moxy that YearOfBirthFragment has one presenter field, how to obtain a presenter for it
 * and how to store it there. Moxy asks providePresenter for the instance, which the fragment
 * answers with its injected presenter, and then bind writes it back into the same field.
 */
package com.gartavio.womancalendar.onboarding.step.birth.ui

import com.gartavio.womancalendar.onboarding.step.birth.mvp.YearOfBirthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this class by its name
class `YearOfBirthFragment$$PresentersBinder` : PresenterBinder<YearOfBirthFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in YearOfBirthFragment>> {
        val presenters: MutableList<PresenterField<in YearOfBirthFragment>> = ArrayList<PresenterField<in YearOfBirthFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding
        : PresenterField<YearOfBirthFragment>("presenter", null,
            YearOfBirthPresenter::class.java) {

        override fun bind(target: YearOfBirthFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares YearOfBirthPresenter as its presenter
            // class.
            target.presenter = presenter as YearOfBirthPresenter
        }

        override fun providePresenter(delegated: YearOfBirthFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
