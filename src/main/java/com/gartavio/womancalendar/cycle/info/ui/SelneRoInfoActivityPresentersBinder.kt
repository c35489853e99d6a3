/*
 * Tells Moxy that SelneRoInfoActivity has one presenter field. It supplies the presenter from the
 * activity's createPresenter and writes it back into the field.
 */
package com.gartavio.womancalendar.cycle.info.ui

import com.gartavio.womancalendar.cycle.info.mvp.CycleSummaryInfoPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelneRoInfoActivity$$PresentersBinder` : PresenterBinder<SelneRoInfoActivity>() {
    override fun getPresenterFields() = listOf(SummaryPresenterField())

    inner class SummaryPresenterField : PresenterField<SelneRoInfoActivity>(
        "presenter",
        null,
        CycleSummaryInfoPresenter::class.java
    ) {
        override fun bind(
            target: SelneRoInfoActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy hands over a presenter of a different class.
            target.presenter = presenter as CycleSummaryInfoPresenter
        }

        override fun providePresenter(delegate: SelneRoInfoActivity): MvpPresenter<*> {
            return delegate.createPresenter()
        }
    }
}
