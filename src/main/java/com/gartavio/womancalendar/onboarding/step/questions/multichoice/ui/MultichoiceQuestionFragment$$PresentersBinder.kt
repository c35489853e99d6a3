/*
 * Links the fragment's presenter field to Moxy with one binding for the field named "presenter",
 * with no tag and type MultichoiceQuestionPresenter. Moxy gets the instance from the fragment's
 * providePresenter, and bind then casts it back and stores it in that field.
 */
package com.gartavio.womancalendar.onboarding.step.questions.multichoice.ui

import com.gartavio.womancalendar.onboarding.step.questions.multichoice.mvp.MultichoiceQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MultichoiceQuestionFragment$$PresentersBinder` : PresenterBinder<MultichoiceQuestionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MultichoiceQuestionFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<MultichoiceQuestionFragment>(
        "presenter",
        null,
        MultichoiceQuestionPresenter::class.java
    ) {
        override fun bind(targetFragment: MultichoiceQuestionFragment, presenter: MvpPresenter<*>) {
            targetFragment.presenter = presenter as MultichoiceQuestionPresenter
        }

        override fun providePresenter(targetFragment: MultichoiceQuestionFragment): MvpPresenter<*> {
            return targetFragment.providePresenter()
        }
    }
}
