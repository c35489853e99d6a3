package com.gartavio.womancalendar.symptom.question.ui

import com.gartavio.womancalendar.symptom.question.mvp.QuestionSymptomsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `QuestionSymptomsFragment$$PresentersBinder` : PresenterBinder<QuestionSymptomsFragment>() {

    inner class PresenterFieldBinding
        : PresenterField<QuestionSymptomsFragment>(
            "presenter",
            null,
            QuestionSymptomsPresenter::class.java
            ) {

        override fun bind(
            `object`: QuestionSymptomsFragment,
            presenter: MvpPresenter<*>
        ) {
            // Moxy writes the presenter it holds back into the fragment's field.
            `object`.presenter = presenter as QuestionSymptomsPresenter
        }

        // The presenter comes from the fragment, so the injected instance is the one Moxy keeps.
        override fun providePresenter(`object`: QuestionSymptomsFragment): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in QuestionSymptomsFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }
}
