/*
 * Lets Moxy create and attach QuestionSymptomsActivity's presenter. getPresenterFields reports one
 * field. Moxy gets that field's instance through providePresenter, which defers to the activity's
 * providePresenterInstance. bind then stores the instance in the activity's presenter property.
 */
package com.gartavio.womancalendar.symptom.ui

import com.gartavio.womancalendar.symptom.mvp.QuestionSymptomsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class QuestionSymptomsActivityPresentersBinder :
    PresenterBinder<QuestionSymptomsActivity>() {

    public override fun getPresenterFields(): List<PresenterField<in QuestionSymptomsActivity>> {
        // Sized for the single presenter field this binder reports.
        val presenters: MutableList<PresenterField<in QuestionSymptomsActivity>> =
            ArrayList<PresenterField<in QuestionSymptomsActivity>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<QuestionSymptomsActivity>(
            "presenter",
            null,
            QuestionSymptomsPresenter::class.java
        ) {
        override fun bind(
            target: QuestionSymptomsActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as QuestionSymptomsPresenter
        }

        override fun providePresenter(delegated: QuestionSymptomsActivity): MvpPresenter<*> =
            delegated.providePresenterInstance()
    }
}
