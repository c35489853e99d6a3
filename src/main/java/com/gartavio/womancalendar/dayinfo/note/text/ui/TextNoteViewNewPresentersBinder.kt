/*
 * Moxy presenter binder for TextNoteViewNew that reports a single presenter field. When Moxy needs
 * a presenter, it asks the view's providePresenter; when it binds one, it casts it to
 * TextNotePresenter and writes it into target.presenter.
 */
package com.gartavio.womancalendar.dayinfo.note.text.ui

import com.gartavio.womancalendar.dayinfo.note.text.mvp.TextNotePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TextNoteViewNew$$PresentersBinder` : PresenterBinder<TextNoteViewNew>() {
    /**
     * Field named "presenter" with a null tag and the TextNotePresenter class.
     */
    inner class TextNoteViewNewPresenterField : PresenterField<TextNoteViewNew>("presenter", null, TextNotePresenter::class.java) {
        override fun bind(target: TextNoteViewNew, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TextNotePresenter
        }

        override fun providePresenter(target: TextNoteViewNew): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in TextNoteViewNew>> {
        // A list sized for its one entry.
        val list = ArrayList<PresenterField<in TextNoteViewNew>>(1)
        list.add(TextNoteViewNewPresenterField())
        return list
    }
}
