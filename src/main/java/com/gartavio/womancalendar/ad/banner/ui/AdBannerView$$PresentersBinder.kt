/*
 * Tells Moxy that AdBannerView has one presenter field, "presenter", with no tag. Moxy obtains the
 * instance through the view's providePresenter, so the Dagger-injected presenter is used, and bind
 * writes it back into that field.
 */
package com.gartavio.womancalendar.ad.banner.ui

import com.gartavio.womancalendar.ad.banner.mvp.AdBannerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AdBannerView$$PresentersBinder` : PresenterBinder<AdBannerView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdBannerView>> {
        val arrayList = ArrayList<PresenterField<in AdBannerView>>(1)
        arrayList.add(AdBannerPresenterField())
        return arrayList
    }

    inner class AdBannerPresenterField : PresenterField<AdBannerView>(
        "presenter",
        null,
        AdBannerPresenter::class.java
    ) {
        override fun bind(target: AdBannerView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdBannerPresenter
        }

        override fun providePresenter(delegated: AdBannerView): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
