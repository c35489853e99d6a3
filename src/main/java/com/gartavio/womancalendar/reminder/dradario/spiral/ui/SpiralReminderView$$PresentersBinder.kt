/*
 * Tells Moxy that SpiralReminderView has one presenter field, named "presenter", of type
 * SpiralReminderPresenter. Moxy obtains the instance from the view's providePresenter and assigns
 * it back through bind. The cast in bind throws if Moxy passes any other presenter class.
 */
package com.gartavio.womancalendar.reminder.dradario.spiral.ui

import com.gartavio.womancalendar.reminder.dradario.spiral.mvp.SpiralReminderPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SpiralReminderView$$PresentersBinder` : PresenterBinder<SpiralReminderView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SpiralReminderView>> {
        return mutableListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder : PresenterField<SpiralReminderView>("presenter", null, SpiralReminderPresenter::class.java) {
        override fun bind(view: SpiralReminderView, presenter: MvpPresenter<*>) {
            view.presenter = presenter as SpiralReminderPresenter
        }

        override fun providePresenter(view: SpiralReminderView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
