/*
 * Connects InjectionReminderView's presenter field to Moxy. It registers one PresenterField, named
 * "presenter" and with a null tag. Its providePresenter asks the view for its instance, and bind
 * writes the presenter Moxy keeps back into that same field.
 */
package com.gartavio.womancalendar.reminder.dradario.injection.ui

import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InjectionReminderView$$PresentersBinder` : PresenterBinder<InjectionReminderView>() {
    inner class PresenterBinding :
        PresenterField<InjectionReminderView>("presenter", null, InjectionReminderPresenter::class.java) {
        override fun bind(injectionReminderView: InjectionReminderView, moxyPresenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            injectionReminderView.presenter = moxyPresenter as InjectionReminderPresenter
        }

        override fun providePresenter(injectionReminderView: InjectionReminderView): MvpPresenter<*> {
            return injectionReminderView.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in InjectionReminderView>> {
        // The capacity is 1 because there is exactly one presenter field.
        val presenterFields = ArrayList<PresenterField<in InjectionReminderView>>(1)
        presenterFields.add(PresenterBinding())
        return presenterFields
    }
}
