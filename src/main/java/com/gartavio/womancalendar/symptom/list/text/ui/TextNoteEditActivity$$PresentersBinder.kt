/*
 * Tells Moxy how to attach a presenter to TextNoteEditActivity: getPresenterFields returns a
 * single binding for the activity's field named presenter, of type TextNoteEditPresenter. Creation
 * is delegated to the activity, which returns its injected instance.
 */
package com.gartavio.womancalendar.symptom.list.text.ui

import com.gartavio.womancalendar.symptom.list.text.mvp.TextNoteEditPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TextNoteEditActivity$$PresentersBinder` : PresenterBinder<TextNoteEditActivity>() {
    override fun getPresenterFields(): List<PresenterField<in TextNoteEditActivity>> {
        // Capacity 1 matches the one field added below.
        val presenterFields = ArrayList<PresenterField<in TextNoteEditActivity>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding
        : PresenterField<TextNoteEditActivity>("presenter", null, TextNoteEditPresenter::class.java) {
        override fun bind(target: TextNoteEditActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as TextNoteEditPresenter
        }

        override fun providePresenter(delegateTarget: TextNoteEditActivity): MvpPresenter<*> { // Call TextNoteEditActivity.providePresenter
            return delegateTarget.providePresenter()
        }
    }
}
