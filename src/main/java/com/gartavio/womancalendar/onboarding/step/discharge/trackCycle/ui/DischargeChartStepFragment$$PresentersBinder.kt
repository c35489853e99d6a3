/*
 * Lets Moxy fill DischargeChartStepFragment's presenter field. The binder lists one field named
 * "presenter", obtains the instance from the fragment's createPresenter and assigns it back in
 * bind.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.ui

import com.gartavio.womancalendar.onboarding.step.discharge.trackCycle.mvp.DischargeChartStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DischargeChartStepFragment$$PresentersBinder` : PresenterBinder<DischargeChartStepFragment>() {

    public override fun getPresenterFields(): List<PresenterField<in DischargeChartStepFragment>> {
        val fields = ArrayList<PresenterField<in DischargeChartStepFragment>>(1)
        fields.add(PresenterFieldBinding())
        return fields
    }

    inner class PresenterFieldBinding : PresenterField<DischargeChartStepFragment>(
        "presenter",
        null,
        DischargeChartStepPresenter::class.java
    ) {
        public override fun bind(
            target: DischargeChartStepFragment,
            presenter: MvpPresenter<*>?
        ) {
            // A null or non-DischargeChartStepPresenter argument makes this cast throw.
            target.presenter = presenter as DischargeChartStepPresenter
        }

        public override fun providePresenter(target: DischargeChartStepFragment): MvpPresenter<*> {
            // Returns whatever the fragment's injected field already holds rather than
            // constructing a new presenter.
            return target.createPresenter()
        }
    }
}
