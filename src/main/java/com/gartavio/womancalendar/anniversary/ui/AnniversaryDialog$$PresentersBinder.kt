/*
 * Tells Moxy that AnniversaryDialog has one presenter field. Moxy gets the presenter from the
 * dialog's providePresenter and writes it back into the dialog's presenter property.
 */
package com.gartavio.womancalendar.anniversary.ui

import com.gartavio.womancalendar.anniversary.mvp.AnniversaryPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AnniversaryDialog$$PresentersBinder` : PresenterBinder<AnniversaryDialog>() {
    override fun getPresenterFields(): List<PresenterField<in AnniversaryDialog>> {
        val presenterFields: MutableList<PresenterField<in AnniversaryDialog>> = ArrayList(1)
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }

    /**
     * The string, the null and the AnniversaryPresenter class together identify this field to
     * Moxy.
     */
    inner class PresenterFieldBinder : PresenterField<AnniversaryDialog>("presenter", null, AnniversaryPresenter::class.java) {
        override fun bind(dialog: AnniversaryDialog, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            dialog.presenter = presenter as AnniversaryPresenter
        }

        override fun providePresenter(dialog: AnniversaryDialog): MvpPresenter<*> {
            return dialog.providePresenter()
        }
    }
}
