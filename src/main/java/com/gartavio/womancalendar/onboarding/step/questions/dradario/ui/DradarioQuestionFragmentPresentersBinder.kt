/*
 * Tells Moxy how to fill DradarioQuestionFragment's presenter field: the list holds one
 * PresenterField entry for the field named "presenter", whose providePresenter asks the fragment's
 * createPresenter for the instance and whose bind casts what Moxy hands back and stores it on the
 * fragment.
 */
package com.gartavio.womancalendar.onboarding.step.questions.dradario.ui

import com.gartavio.womancalendar.onboarding.step.questions.dradario.mvp.DradarioQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DradarioQuestionFragment$$PresentersBinder` : PresenterBinder<DradarioQuestionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DradarioQuestionFragment>> {
        return mutableListOf(
            PresenterFieldBinding()
        )
    }

    inner class PresenterFieldBinding : PresenterField<DradarioQuestionFragment>("presenter", null,
            DradarioQuestionPresenter::class.java) {
        override fun bind(fragment: DradarioQuestionFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as DradarioQuestionPresenter
        }

        override fun providePresenter(fragment: DradarioQuestionFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }

    }
}
