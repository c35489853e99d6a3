/*
 * Tells Moxy how to fill the presenter field of TirednessQuizCardView. A single binding takes the
 * presenter instance from the view itself and writes it back into that same field after Moxy has
 * stored it.
 */
package com.gartavio.womancalendar.dayinfo.tirednessQuiz.ui

import com.gartavio.womancalendar.dayinfo.tirednessQuiz.mvp.TirednessQuizCardPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this binder through the view's class name
class `TirednessQuizCardView$$PresentersBinder` : PresenterBinder<TirednessQuizCardView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TirednessQuizCardView>> {
        return arrayListOf(PresenterBinding())
    }

    inner class PresenterBinding : PresenterField<TirednessQuizCardView>(
        "presenter",
        null,
        TirednessQuizCardPresenter::class.java
    ) {
        /**
         * The cast holds because providePresenter only ever returns a TirednessQuizCardPresenter.
         */
        override fun bind(view: TirednessQuizCardView, presenter: MvpPresenter<*>) {
            view.presenter = presenter as TirednessQuizCardPresenter
        }

        /**
         * Delegates to the view, so Moxy keeps the Dagger-injected presenter instead of
         * constructing a new one.
         */
        override fun providePresenter(view: TirednessQuizCardView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
