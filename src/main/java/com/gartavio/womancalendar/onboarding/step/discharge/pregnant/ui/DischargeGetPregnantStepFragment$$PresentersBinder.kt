/*
 * Connects DischargeGetPregnantStepFragment's presenter field to Moxy. The binder reports one
 * presenter field, gets its instance from the fragment's createPresenter, and writes the resulting
 * presenter back into that field. Moxy calls providePresenter when it needs an instance and bind
 * to assign it.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.pregnant.ui

import com.gartavio.womancalendar.onboarding.step.discharge.pregnant.mvp.DischargeGetPregnantStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DischargeGetPregnantStepFragment$$PresentersBinder` :
    PresenterBinder<DischargeGetPregnantStepFragment>() {

    public override fun getPresenterFields(): List<PresenterField<in DischargeGetPregnantStepFragment>> {
        val fields = ArrayList<PresenterField<in DischargeGetPregnantStepFragment>>(1)
        fields.add(PresenterFieldBinding())
        return fields
    }

    inner class PresenterFieldBinding : PresenterField<DischargeGetPregnantStepFragment>(
        "presenter",
        null,
        DischargeGetPregnantStepPresenter::class.java
    ) {
        public override fun bind(
            target: DischargeGetPregnantStepFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast fails on a null or differently typed presenter, so only a
            // DischargeGetPregnantStepPresenter can reach this field.
            target.presenter = presenter as DischargeGetPregnantStepPresenter
        }

        public override fun providePresenter(target: DischargeGetPregnantStepFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
