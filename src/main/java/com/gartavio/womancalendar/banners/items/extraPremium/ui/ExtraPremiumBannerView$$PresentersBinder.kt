/*
 * Tells Moxy how to fill the banner view's presenter field. getPresenterFields returns one
 * binding. That binding obtains the presenter from the view's providePresenter and later assigns
 * it back to the view's presenter property as an ExtraPremiumBannerPresenter.
 */
package com.gartavio.womancalendar.banners.items.extraPremium.ui

import com.gartavio.womancalendar.banners.items.extraPremium.mvp.ExtraPremiumBannerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ExtraPremiumBannerView$$PresentersBinder`
    : PresenterBinder<ExtraPremiumBannerView>() {

    override fun getPresenterFields():
        MutableList<PresenterField<in ExtraPremiumBannerView>> {
        val presenterFields = ArrayList<PresenterField<in ExtraPremiumBannerView>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding :
        PresenterField<ExtraPremiumBannerView>(
            "presenter",
            null,
            ExtraPremiumBannerPresenter::class.java
        ) {
        override fun bind(view: ExtraPremiumBannerView,
            presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another type.
            view.presenter = presenter as ExtraPremiumBannerPresenter
        }

        override fun providePresenter(
            view: ExtraPremiumBannerView,
        ): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
