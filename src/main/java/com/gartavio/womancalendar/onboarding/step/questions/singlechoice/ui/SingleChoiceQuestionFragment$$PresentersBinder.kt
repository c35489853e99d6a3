/*
 * Tells Moxy how to fill the fragment's presenter field. Its list holds exactly one
 * PresenterField, named presenter and typed SingleChoiceQuestionPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.questions.singlechoice.ui

import com.gartavio.womancalendar.onboarding.step.questions.singlechoice.mvp.SingleChoiceQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SingleChoiceQuestionFragment$$PresentersBinder` : PresenterBinder<SingleChoiceQuestionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SingleChoiceQuestionFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<SingleChoiceQuestionFragment>(
        "presenter", null, SingleChoiceQuestionPresenter::class.java
    ) {
        override fun bind(delegated: SingleChoiceQuestionFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the instance comes from providePresenter below.
            delegated.presenter = presenter as SingleChoiceQuestionPresenter
        }

        /**
         * Moxy obtains the instance from the fragment instead of building its own.
         */
        override fun providePresenter(delegated: SingleChoiceQuestionFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
