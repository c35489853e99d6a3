/*
 * Tells Moxy how to fill SaleBannerView's presenter field through a single PresenterField entry
 * tagged "presenter". That entry gets the instance from the view's providePresenter and later
 * binds it back into the view's presenter property.
 */
package com.gartavio.womancalendar.banners.items.sale.holiday.ui

import com.gartavio.womancalendar.banners.items.sale.holiday.mvp.SaleBannerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SaleBannerView$$PresentersBinder` : PresenterBinder<SaleBannerView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SaleBannerView>> {
        val presenterFields: MutableList<PresenterField<in SaleBannerView>> = ArrayList(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding :
        PresenterField<SaleBannerView>("presenter", null, SaleBannerPresenter::class.java) {
        override fun bind(view: SaleBannerView, presenter: MvpPresenter<*>) {
            // The cast holds because the instance came from the view's providePresenter, which
            // returns a SaleBannerPresenter.
            view.presenter = presenter as SaleBannerPresenter
        }

        override fun providePresenter(view: SaleBannerView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
