/*
 * Tells Moxy that VallaVioCardView has one presenter field, named "presenter" with no tag, and how
 * to obtain that presenter and assign it to the view.
 */
package com.gartavio.womancalendar.torroNix.cards.vallaVio.ui

import com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp.VallaVioCardPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `VallaVioCardView$$PresentersBinder` : PresenterBinder<VallaVioCardView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in VallaVioCardView>> =
        mutableListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<VallaVioCardView>(
        "presenter",
        null,
        VallaVioCardPresenter::class.java,
    ) {

        override fun bind(
            view: VallaVioCardView,
            presenter: MvpPresenter<*>,
        ) {
            // The cast expects Moxy to hand over a VallaVioCardPresenter; any other type throws
            // ClassCastException.
            view.presenter = presenter as VallaVioCardPresenter
        }

        // Defers to the view's @ProvidePresenter method, so Moxy reuses the view's injected
        // instance.
        override fun providePresenter(view: VallaVioCardView): MvpPresenter<*> =
            view.providePresenter()
    }
}
