/*
 * Registers JulireaBannerView's one presenter field with Moxy under the tag "presenter" with no
 * presenter id. Moxy gets the instance from the view's providePresenter and writes it into the
 * view's presenter field through bind.
 */
package com.gartavio.womancalendar.banners.items.julirea.ui

import com.gartavio.womancalendar.banners.items.julirea.mvp.JulireaPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `JulireaBannerView$$PresentersBinder` : PresenterBinder<JulireaBannerView>() {

    override fun getPresenterFields(): List<PresenterField<in JulireaBannerView>> {
        val list = ArrayList<PresenterField<in JulireaBannerView>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<JulireaBannerView>("presenter", null, JulireaPresenter::class.java) {

        override fun bind(view: JulireaBannerView, presenter: MvpPresenter<*>) {
            // If Moxy hands over a presenter of any other type, this cast throws
            // ClassCastException.
            view.presenter = presenter as JulireaPresenter
        }

        override fun providePresenter(view: JulireaBannerView): MvpPresenter<*> = view.providePresenter()
    }
}
