package com.gartavio.womancalendar.symptom.ui

import com.gartavio.womancalendar.symptom.mvp.SyteRenPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for the dialog's single presenter field, with capacity 1 matching that one entry.
 */
class SyteRenDialogPresentersBinder :
    PresenterBinder<SyteRenDialog>() {

    public override fun getPresenterFields(): List<PresenterField<in SyteRenDialog>> {
        val presenters: MutableList<PresenterField<in SyteRenDialog>> =
            ArrayList<PresenterField<in SyteRenDialog>>(1)
        presenters.add(DialogPresenterFieldBinding())
        return presenters
    }

    /**
     * "presenter" must match the field name. A null id leaves the presenter's id to Moxy.
     */
    inner class DialogPresenterFieldBinding :
        PresenterField<SyteRenDialog>(
            "presenter",
            null,
            SyteRenPresenter::class.java
        ) {
        override fun bind(
            target: SyteRenDialog,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field is declared with
            // SyteRenPresenter::class.java.
            target.presenter = presenter as SyteRenPresenter
        }

        override fun providePresenter(delegated: SyteRenDialog): MvpPresenter<*> =
            delegated.providePresenterInstance()
    }
}
