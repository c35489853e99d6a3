/*
 * Tells Moxy about the activity's single presenter field, "presenter". The field supplies its
 * instance through the activity's providePresenter, which returns the injected presenter. bind
 * then writes Moxy's presenter back into that field.
 */
package com.gartavio.womancalendar.reminder.list.ui

import com.gartavio.womancalendar.reminder.list.mvp.ReminderListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by the "$$PresentersBinder" suffix on the target's class name
class `ReminderListActivity$$PresentersBinder` : PresenterBinder<ReminderListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReminderListActivity>> {
        return mutableListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder :
        PresenterField<ReminderListActivity>("presenter", null, ReminderListPresenter::class.java) {
        override fun bind(target: ReminderListActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter that is not a
            // ReminderListPresenter.
            target.presenter = presenter as ReminderListPresenter
        }

        override fun providePresenter(target: ReminderListActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
