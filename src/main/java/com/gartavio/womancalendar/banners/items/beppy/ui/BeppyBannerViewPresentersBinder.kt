/*
 * A Moxy presenter binder that exposes BeppyBannerView's single presenter field, named
 * "presenter", with a null tag and type BeppyPresenter. Moxy gets the instance through the view's
 * providePresenter and writes the bound presenter back into the field.
 */
package com.gartavio.womancalendar.banners.items.beppy.ui

import com.gartavio.womancalendar.banners.items.beppy.mvp.BeppyPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `BeppyBannerView$$PresentersBinder` : PresenterBinder<BeppyBannerView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BeppyBannerView>> {
        // The capacity of 1 matches the one field that is added.
        return ArrayList<PresenterField<in BeppyBannerView>>(1).apply {
            add(PresenterBinding())
        }
    }

    inner class PresenterBinding() :
        PresenterField<BeppyBannerView>("presenter", null, BeppyPresenter::class.java) {
        override fun bind(view: BeppyBannerView?, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy hands over anything other than a
            // BeppyPresenter.
            view?.presenter = presenter as BeppyPresenter
        }

        override fun providePresenter(view: BeppyBannerView?): MvpPresenter<*> {
            // The !! throws NullPointerException when the view is null.
            return view?.providePresenter()!!
        }
    }
}
