/*
 * Declares to Moxy a single presenter field, "presenter", of type VallaVioCardPresenter on
 * VallaVioCardView. Moxy obtains the instance through the view's providePresenter and writes it
 * back through bind.
 */
package com.gartavio.womancalendar.dayinfo.vallaVio.ui

import com.gartavio.womancalendar.dayinfo.vallaVio.mvp.VallaVioCardPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `VallaVioCardView$$PresentersBinder` : PresenterBinder<VallaVioCardView?>() {
    override fun getPresenterFields(): MutableList<PresenterField<in VallaVioCardView?>> {
        val list = ArrayList<PresenterField<in VallaVioCardView?>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<VallaVioCardView?>(
        "presenter",
        null, VallaVioCardPresenter::class.java
    ) {
        override fun bind(view: VallaVioCardView?, presenter: MvpPresenter<*>) {
            // Both methods dereference the view with !!, so they require a non-null view.
            view!!.presenter = presenter as VallaVioCardPresenter
        }

        override fun providePresenter(view: VallaVioCardView?): MvpPresenter<*> {
            return view!!.providePresenter()
        }
    }
}
