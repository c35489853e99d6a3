/*
 * Connects the activity's presenter field to Moxy. Its single PresenterField gets the presenter
 * from the activity through createPresenter and writes the instance Moxy keeps back into the
 * activity's presenter field.
 */
package com.gartavio.womancalendar.dayinfo.note.text.edit.ui

import com.gartavio.womancalendar.dayinfo.note.text.edit.mvp.TextNoteEditPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// GENERATED
class `TextNoteEditActivity$$PresentersBinder` : PresenterBinder<TextNoteEditActivity>() {
    override fun getPresenterFields(): List<PresenterField<in TextNoteEditActivity>> {
        val fields = ArrayList<PresenterField<in TextNoteEditActivity>>(1)
        fields.add(PresenterBinding())
        return fields
    }

    inner class PresenterBinding : PresenterField<TextNoteEditActivity>(
        "presenter", null, TextNoteEditPresenter::class.java
    ) {
        override fun bind(target: TextNoteEditActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the instance that was registered for this field's
            // TextNoteEditPresenter type.
            target.presenter = presenter as TextNoteEditPresenter
        }

        override fun providePresenter(target: TextNoteEditActivity): MvpPresenter<*> {
            return target.createPresenter()
        }

    }
}
