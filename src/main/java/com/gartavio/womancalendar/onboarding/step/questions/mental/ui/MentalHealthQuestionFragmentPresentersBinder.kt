/*
 * Tells Moxy which field of MentalHealthQuestionFragment holds a presenter and how to fill it.
 * getPresenterFields returns one PresenterFieldBinding for the field named presenter of type
 * MentalHealthQuestionPresenter. Moxy calls providePresenter to get the injected instance from the
 * fragment and bind to write it back into the field.
 */
package com.gartavio.womancalendar.onboarding.step.questions.mental.ui

import com.gartavio.womancalendar.onboarding.step.questions.mental.mvp.MentalHealthQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MentalHealthQuestionFragment$$PresentersBinder` : PresenterBinder<MentalHealthQuestionFragment?>() {
    inner class PresenterFieldBinding : PresenterField<MentalHealthQuestionFragment?>(
        "presenter",
        null,
        MentalHealthQuestionPresenter::class.java
    ) {
        override fun bind(
            target: MentalHealthQuestionFragment?,
            presenter: MvpPresenter<*>?
        ) {
            // Throws if the target is null or the presenter is of another type.
            target!!.presenter = presenter as MentalHealthQuestionPresenter
        }

        override fun providePresenter(target: MentalHealthQuestionFragment?): MvpPresenter<*> {
            return target!!.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in MentalHealthQuestionFragment?>?> {
        return ArrayList<PresenterField<in MentalHealthQuestionFragment?>?>(1)
            .apply {
                add(PresenterFieldBinding())
            }
    }
}
