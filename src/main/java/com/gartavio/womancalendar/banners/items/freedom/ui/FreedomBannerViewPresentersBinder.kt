/*
 * Tells Moxy the view has one presenter field, named presenter, of type FreedomPresenter. Moxy
 * gets the instance from providePresenter and writes it back into the field through bind, casting
 * it to FreedomPresenter.
 */
package com.gartavio.womancalendar.banners.items.freedom.ui

import com.gartavio.womancalendar.banners.items.freedom.mvp.FreedomPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FreedomBannerView$$PresentersBinder` : PresenterBinder<FreedomBannerView>() {
    override fun getPresenterFields(): List<PresenterField<in FreedomBannerView>> {
        return arrayListOf(FreedomPresenterField())
    }

    inner class FreedomPresenterField : PresenterField<FreedomBannerView>("presenter", null, FreedomPresenter::class.java) {
        override fun bind(view: FreedomBannerView, presenter: MvpPresenter<*>) {
            view.presenter = presenter as FreedomPresenter
        }

        override fun providePresenter(view: FreedomBannerView) = view.providePresenter()
    }
}
