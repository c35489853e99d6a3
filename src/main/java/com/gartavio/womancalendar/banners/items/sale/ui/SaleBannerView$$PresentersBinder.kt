/*
 * Tells Moxy how to fill SaleBannerView's presenter field. The single binding names the field
 * "presenter" with a null tag. It gets the presenter by asking the view's providePresenter, and
 * binds it back by casting it to SaleBannerPresenter.
 */
package com.gartavio.womancalendar.banners.items.sale.ui

import com.gartavio.womancalendar.banners.items.sale.mvp.SaleBannerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SaleBannerView$$PresentersBinder` : PresenterBinder<SaleBannerView>() {
    inner class PresenterFieldBinding :
        PresenterField<SaleBannerView>(
            "presenter", null,
            SaleBannerPresenter::class.java
        ) {

        override fun bind(view: SaleBannerView, presenter: MvpPresenter<*>) {
            view.presenter = presenter as SaleBannerPresenter
        }

        override fun providePresenter(view: SaleBannerView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SaleBannerView>> {
        return arrayListOf(PresenterFieldBinding())
    }
}
