/*
 * Binds the activity's single presenter field for Moxy. The presenter comes from the activity's
 * own providePresenter, which returns the injected instance, and bind writes it back to
 * activity.presenter.
 */
package com.gartavio.womancalendar.settings.note.ui

import com.gartavio.womancalendar.settings.note.mvp.NoteTypesOrderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NoteTypesOrderActivity$$PresentersBinder` : PresenterBinder<NoteTypesOrderActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NoteTypesOrderActivity>> {
        val list = ArrayList<PresenterField<in NoteTypesOrderActivity>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding :
        PresenterField<NoteTypesOrderActivity>("presenter", null, NoteTypesOrderPresenter::class.java) {
        override fun bind(activity: NoteTypesOrderActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as NoteTypesOrderPresenter
        }

        override fun providePresenter(activity: NoteTypesOrderActivity): MvpPresenter<*> {
            // Delegating here lets Moxy reuse the instance that injection already placed in the
            // field.
            return activity.providePresenter()
        }
    }
}
