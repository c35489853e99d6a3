/*
 * Tells Moxy that AmazonBannerView has one presenter field, named presenter, with no tag and of
 * type AmazonPresenter. Moxy gets the instance from the view's createPresenter and writes it back
 * through bind.
 */
package com.gartavio.womancalendar.banners.items.amazon.ui

import com.gartavio.womancalendar.banners.items.amazon.mvp.AmazonPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this class by its name
class `AmazonBannerView$$PresentersBinder` : PresenterBinder<AmazonBannerView>() {

    override fun getPresenterFields(): List<PresenterField<in AmazonBannerView>> {
        val fields = ArrayList<PresenterField<in AmazonBannerView>>(1)
        fields.add(PresenterFieldBinding())
        return fields
    }


    inner class PresenterFieldBinding :
        PresenterField<AmazonBannerView>("presenter", null, AmazonPresenter::class.java) {

        override fun bind(view: AmazonBannerView, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            view.presenter = presenter as AmazonPresenter
        }

        override fun providePresenter(view: AmazonBannerView) = view.createPresenter()
    }
}
