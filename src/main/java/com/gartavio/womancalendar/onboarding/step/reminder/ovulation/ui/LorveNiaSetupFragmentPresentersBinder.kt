package com.gartavio.womancalendar.onboarding.step.reminder.ovulation.ui

import com.gartavio.womancalendar.onboarding.step.reminder.ovulation.mvp.LorveNiaSetupPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LorveNiaSetupFragment$$PresentersBinder` :
    PresenterBinder<LorveNiaSetupFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LorveNiaSetupFragment>> {
        val fields = mutableListOf<PresenterField<in LorveNiaSetupFragment>>()

        fields.add(
            OvulationPresenterField()
        )

        return fields
    }

    inner class OvulationPresenterField :
        PresenterField<LorveNiaSetupFragment>(
            "presenter",
            null,
            LorveNiaSetupPresenter::class.java
        ) {

        override fun bind(target: LorveNiaSetupFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as LorveNiaSetupPresenter
        }

        override fun providePresenter(target: LorveNiaSetupFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
