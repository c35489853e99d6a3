/*
 * Tells Moxy that ResultQuestionSymptomsFragment has one presenter field, named "presenter" with
 * no tag. Moxy gets the instance from the fragment's createPresenter, which returns the
 * Dagger-injected presenter. bind writes the instance Moxy keeps back into that field.
 */
package com.gartavio.womancalendar.symptom.question.result.ui

import com.gartavio.womancalendar.symptom.question.result.mvp.ResultQuestionSymptomsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ResultQuestionSymptomsFragment$$PresentersBinder` :
    PresenterBinder<ResultQuestionSymptomsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ResultQuestionSymptomsFragment>> {
        val presenterFields = ArrayList<PresenterField<in ResultQuestionSymptomsFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding :
        PresenterField<ResultQuestionSymptomsFragment>("presenter", null,
            ResultQuestionSymptomsPresenter::class.java
        ) {
        override fun bind(
            `object`: ResultQuestionSymptomsFragment,
            presenter: MvpPresenter<*>
        ) {
            // Whatever instance Moxy keeps for this fragment replaces the injected value, so the
            // fragment and Moxy share one presenter.
            `object`.presenter = presenter as ResultQuestionSymptomsPresenter
        }

        override fun providePresenter(`object`: ResultQuestionSymptomsFragment): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }
}
