/*
 * Tells Moxy that TextNoteView has one TextNotePresenter field called presenter. The instance is
 * obtained through the view's providePresenter and then bound back into view.presenter.
 */
package com.gartavio.womancalendar.dayinfo.note.text.ui

import com.gartavio.womancalendar.dayinfo.note.text.mvp.TextNotePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `TextNoteView$$PresentersBinder` : PresenterBinder<TextNoteView>() {
    override fun getPresenterFields(): List<PresenterField<in TextNoteView>> {
        return listOf(PresenterFieldBinding())
    }

    open inner class PresenterFieldBinding :
        PresenterField<TextNoteView>("presenter", null, TextNotePresenter::class.java) {

        override fun bind(view: TextNoteView, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy passes null or a presenter of another
            // type.
            view.presenter = presenter as TextNotePresenter
        }

        override fun providePresenter(view: TextNoteView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
