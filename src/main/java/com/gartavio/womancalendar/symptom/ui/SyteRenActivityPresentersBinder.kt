package com.gartavio.womancalendar.symptom.ui

import com.gartavio.womancalendar.symptom.mvp.SyteRenPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lists the activity's one Moxy-managed presenter field and tells Moxy how to assign and create
 * it.
 */
class SyteRenActivityPresentersBinder :
    PresenterBinder<SyteRenActivity>() {

    public override fun getPresenterFields(): List<PresenterField<in SyteRenActivity>> {
        val presenters: MutableList<PresenterField<in SyteRenActivity>> =
            ArrayList<PresenterField<in SyteRenActivity>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    /**
     * "presenter" must match the field name. A null id leaves the presenter's id to Moxy.
     */
    inner class PresenterFieldBinding :
        PresenterField<SyteRenActivity>(
            "presenter",
            null,
            SyteRenPresenter::class.java
        ) {
        override fun bind(
            target: SyteRenActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field is declared with
            // SyteRenPresenter::class.java.
            target.presenter = presenter as SyteRenPresenter
        }

        override fun providePresenter(delegated: SyteRenActivity): MvpPresenter<*> =
            delegated.providePresenterInstance()
    }
}
