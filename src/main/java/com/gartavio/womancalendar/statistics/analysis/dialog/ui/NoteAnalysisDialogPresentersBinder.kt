/*
 * Tells Moxy about the dialog's single presenter field, registered under the tag "presenter" for
 * NoteAnalysisDialogPresenter. Moxy gets the instance from the dialog's providePresenter and then
 * writes it back into the field through bind.
 */
package com.gartavio.womancalendar.statistics.analysis.dialog.ui

import com.gartavio.womancalendar.statistics.analysis.dialog.mvp.NoteAnalysisDialogPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NoteAnalysisDialog$$PresentersBinder` : PresenterBinder<NoteAnalysisDialog>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NoteAnalysisDialog>> {
        val presenterFields =
            ArrayList<PresenterField<in NoteAnalysisDialog>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<NoteAnalysisDialog>(
        "presenter",
        null,
        NoteAnalysisDialogPresenter::class.java
    ) {

        override fun bind(target: NoteAnalysisDialog, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared for NoteAnalysisDialogPresenter only.
            target.presenter = presenter as NoteAnalysisDialogPresenter
        }

        override fun providePresenter(delegated: NoteAnalysisDialog): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
