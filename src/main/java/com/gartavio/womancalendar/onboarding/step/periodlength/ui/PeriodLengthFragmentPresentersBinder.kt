/*
 * Tells Moxy that PeriodLengthFragment has one presenter field, named "presenter". bind stores the
 * created presenter in that field with a cast. providePresenter passes the request on to the
 * fragment's own providePresenter, so Moxy uses the injected instance.
 */
package com.gartavio.womancalendar.onboarding.step.periodlength.ui

import com.gartavio.womancalendar.onboarding.step.periodlength.mvp.PeriodLengthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PeriodLengthFragment$$PresentersBinder` : PresenterBinder<PeriodLengthFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PeriodLengthFragment>> {
        // Capacity 1 matches the single binding added below.
        val list = ArrayList<PresenterField<in PeriodLengthFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<PeriodLengthFragment>("presenter", null, PeriodLengthPresenter::class.java) {
        override fun bind(target: PeriodLengthFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PeriodLengthPresenter
        }

        override fun providePresenter(delegateTarget: PeriodLengthFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
