/*
 * Tells Moxy that RingReminderView has one presenter field, named presenter, with no tag and of
 * type RingReminderPresenter. Moxy gets the instance from the view's providePresenter and writes
 * it back to the field through bind.
 */
package com.gartavio.womancalendar.reminder.dradario.ring.ui

import com.gartavio.womancalendar.reminder.dradario.ring.mvp.RingReminderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RingReminderView$$PresentersBinder` :
    PresenterBinder<RingReminderView>() {

    override fun getPresenterFields(): List<PresenterField<in RingReminderView>> {
        val presenters = ArrayList<PresenterField<in RingReminderView>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<RingReminderView>(
        "presenter",
        null,
        RingReminderPresenter::class.java
    ) {
        override fun bind(view: RingReminderView, presenter: MvpPresenter<*>) {
            // The cast assumes the instance came from providePresenter above; any other presenter
            // type fails with ClassCastException.
            view.presenter = presenter as RingReminderPresenter
        }

        override fun providePresenter(view: RingReminderView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
