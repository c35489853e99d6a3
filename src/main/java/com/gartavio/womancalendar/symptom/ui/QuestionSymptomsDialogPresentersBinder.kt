/*
 * Lets Moxy create and attach QuestionSymptomsDialog's presenter. getPresenterFields reports one
 * field. Moxy gets its instance through providePresenter, which returns the dialog's injected
 * presenter via providePresenterInstance. bind then writes the instance back into the dialog's
 * presenter property.
 */
package com.gartavio.womancalendar.symptom.ui

import com.gartavio.womancalendar.symptom.mvp.QuestionSymptomsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class QuestionSymptomsDialogPresentersBinder :
    PresenterBinder<QuestionSymptomsDialog>() {

    public override fun getPresenterFields(): List<PresenterField<in QuestionSymptomsDialog>> {
        // Sized for the single presenter field this binder reports.
        val presenters: MutableList<PresenterField<in QuestionSymptomsDialog>> =
            ArrayList<PresenterField<in QuestionSymptomsDialog>>(1)
        presenters.add(DialogPresenterFieldBinding())
        return presenters
    }

    inner class DialogPresenterFieldBinding :
        PresenterField<QuestionSymptomsDialog>(
            "presenter",
            null,
            QuestionSymptomsPresenter::class.java
        ) {
        override fun bind(
            target: QuestionSymptomsDialog,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as QuestionSymptomsPresenter
        }

        override fun providePresenter(delegated: QuestionSymptomsDialog): MvpPresenter<*> =
            delegated.providePresenterInstance()
    }
}
