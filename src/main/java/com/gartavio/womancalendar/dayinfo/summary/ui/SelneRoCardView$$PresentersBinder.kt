/*
 * Moxy reads this binder to fill SelneRoCardView's presenter field: the one binding it lists asks
 * the view to supply a CycleSummaryCardPresenter, then assigns that presenter back to the view's
 * presenter field.
 */
package com.gartavio.womancalendar.dayinfo.summary.ui

import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelneRoCardView$$PresentersBinder` : PresenterBinder<SelneRoCardView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelneRoCardView>> {
        val list: MutableList<PresenterField<in SelneRoCardView>> = ArrayList(1)
        val presenterBinder0 = PresenterFieldBinding()
        list.add(presenterBinder0)
        return list
    }


    inner class PresenterFieldBinding : PresenterField<SelneRoCardView>("presenter", null, CycleSummaryCardPresenter::class.java) {
        override fun bind(target: SelneRoCardView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter given is not a
            // CycleSummaryCardPresenter.
            target.presenter = presenter as CycleSummaryCardPresenter
        }

        override fun providePresenter(target: SelneRoCardView): MvpPresenter<*> {
            // The view itself builds the presenter in its providePresenter method.
            return target.providePresenter()
        }
    }
}
