/*
 * Connects SexQuestionFragment to Moxy's presenter handling. The single PresenterField it reports,
 * tagged "presenter", gets its instance from the fragment's providePresenter and then writes that
 * instance back into the fragment's presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.questions.sex.ui

import com.gartavio.womancalendar.onboarding.step.questions.sex.mvp.SexQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SexQuestionFragment$$PresentersBinder` : PresenterBinder<SexQuestionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SexQuestionFragment>> {
        val result = mutableListOf<PresenterField<in SexQuestionFragment>>()
        result.add(SexQuestionPresenterField())
        return result
    }

    inner class SexQuestionPresenterField : PresenterField<SexQuestionFragment>(
        "presenter",
        null,
        SexQuestionPresenter::class.java
    ) {

        override fun bind(target: SexQuestionFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field's presenter comes from providePresenter, which
            // returns a SexQuestionPresenter.
            target.presenter = presenter as SexQuestionPresenter
        }

        override fun providePresenter(delegated: SexQuestionFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
