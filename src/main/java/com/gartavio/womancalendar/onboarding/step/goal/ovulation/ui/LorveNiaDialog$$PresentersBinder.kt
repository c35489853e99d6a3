package com.gartavio.womancalendar.onboarding.step.goal.ovulation.ui

import com.gartavio.womancalendar.onboarding.step.goal.ovulation.mvp.LorveNiaPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Gives Moxy the dialog's single presenter field and how to create and assign it.
 */
class `LorveNiaDialog$$PresentersBinder` : PresenterBinder<LorveNiaDialog>() {
    override fun getPresenterFields(): List<PresenterField<in LorveNiaDialog>> {
        val presenters: MutableList<PresenterField<in LorveNiaDialog>> = ArrayList(1)
        presenters.add(LorveNiaPresenterField())
        return presenters
    }

    inner class LorveNiaPresenterField : PresenterField<LorveNiaDialog>(
        "presenter",
        null,
        LorveNiaPresenter::class.java
    ) {

        override fun providePresenter(delegateTarget: LorveNiaDialog): MvpPresenter<*> {
            // Creation is delegated to the dialog's @ProvidePresenter method.
            return delegateTarget.createPresenter()
        }

        override fun bind(target: LorveNiaDialog, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with LorveNiaPresenter's
            // class.
            target.presenter = presenter as LorveNiaPresenter
        }
    }
}
