/*
 * Lets Moxy bind the fragment's presenter field: providePresenter on the fragment supplies the
 * Dagger-injected instance, and bind assigns the instance Moxy passes back to that field, so the
 * fragment calls the presenter Moxy holds.
 */
package com.gartavio.womancalendar.onboarding.step.questions.conception.ui

import com.gartavio.womancalendar.onboarding.step.questions.conception.mvp.ConceptionQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConceptionQuestionFragment$$PresentersBinder` :
    PresenterBinder<ConceptionQuestionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ConceptionQuestionFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<ConceptionQuestionFragment>(
        "presenter",
        null,
        ConceptionQuestionPresenter::class.java
    ) {
        override fun providePresenter(delegateProvided: ConceptionQuestionFragment): MvpPresenter<*> {
            return delegateProvided.providePresenter()
        }

        override fun bind(target: ConceptionQuestionFragment, presenter: MvpPresenter<*>) {
            // Overwrites the Dagger-injected value with the instance Moxy passes in.
            target.presenter = presenter as ConceptionQuestionPresenter
        }

    }
}
