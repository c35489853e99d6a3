/*
 * Moxy presenter binder for FeatureNoteView that reports a single presenter field. When Moxy needs
 * a presenter, it calls the view's providePresenter; when it binds one, it casts it to
 * FeatureNotePresenter and writes it into target.presenter.
 */
package com.gartavio.womancalendar.extras.note.ui

import com.gartavio.womancalendar.extras.note.mvp.FeatureNotePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FeatureNoteView$$PresentersBinder` : PresenterBinder<FeatureNoteView>() {
    /**
     * Field named "presenter" with a null tag and the FeatureNotePresenter class.
     */
    inner class FeatureNoteViewPresenterField : PresenterField<FeatureNoteView>("presenter", null, FeatureNotePresenter::class.java) {
        override fun bind(target: FeatureNoteView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FeatureNotePresenter
        }

        override fun providePresenter(target: FeatureNoteView): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in FeatureNoteView>> {
        // A list sized for its one entry.
        val list = ArrayList<PresenterField<in FeatureNoteView>>(1)
        list.add(FeatureNoteViewPresenterField())
        return list
    }
}
