/*
 * Gives Moxy the single presenter field of PeriodLengthView. The field gets its presenter from the
 * view's providePresenter, which returns the Dagger-injected instance. On bind, it casts whatever
 * Moxy supplies to PeriodLengthPresenter before storing it in the view's presenter property, so a
 * presenter of any other type would throw ClassCastException.
 */
package com.gartavio.womancalendar.onboarding.step.periodlength.ui

import com.gartavio.womancalendar.onboarding.step.periodlength.mvp.PeriodLengthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PeriodLengthView$$PresentersBinder` : PresenterBinder<PeriodLengthView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PeriodLengthView>> {
        return mutableListOf(PeriodLengthPresenterField())
    }

    inner class PeriodLengthPresenterField : PresenterField<PeriodLengthView>(
        "presenter",
        null,
        PeriodLengthPresenter::class.java
    ) {
        override fun bind(target: PeriodLengthView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PeriodLengthPresenter
        }

        override fun providePresenter(delegateView: PeriodLengthView): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
