/*
 * Tells Moxy how to fill ReminderSetupView's presenter field: one PresenterField, with a null tag,
 * for ReminderSetupPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.ui

import com.gartavio.womancalendar.onboarding.step.reminder.mvp.ReminderSetupPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReminderSetupView$$PresentersBinder` : PresenterBinder<ReminderSetupView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReminderSetupView>> {
        val presenterFields: MutableList<PresenterField<in ReminderSetupView>> =
            ArrayList(1)
        presenterFields.add(ReminderSetupPresenterField())
        return presenterFields
    }

    inner class ReminderSetupPresenterField : PresenterField<ReminderSetupView>(
        "presenter",
        null,
        ReminderSetupPresenter::class.java
    ) {
        override fun bind(
            view: ReminderSetupView,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            view.presenter = presenter as ReminderSetupPresenter
        }

        override fun providePresenter(delegated: ReminderSetupView): MvpPresenter<*> {
            // Returns the instance Dagger injected into the view, so Moxy keeps that object
            // instead of creating its own.
            return delegated.providePresenter()
        }
    }
}
