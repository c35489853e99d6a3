/*
 * A Moxy presenter binder that exposes FemFlowBannerView's single presenter field, named
 * "presenter", with a null tag and type FemFlowPresenter. Moxy fetches the instance from the
 * view's providePresenter and assigns the bound presenter back to that field.
 */
package com.gartavio.womancalendar.banners.items.femFlow.ui

import com.gartavio.womancalendar.banners.items.femFlow.mvp.FemFlowPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `FemFlowBannerView$$PresentersBinder` : PresenterBinder<FemFlowBannerView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FemFlowBannerView>> {
        // The capacity of 1 matches the one binding added.
        return ArrayList<PresenterField<in FemFlowBannerView>>(1).apply {
            add(PresenterBinding())
        }
    }

    inner class PresenterBinding() :
        PresenterField<FemFlowBannerView>("presenter", null, FemFlowPresenter::class.java) {
        override fun bind(view: FemFlowBannerView?, presenter: MvpPresenter<*>?) {
            // Throws ClassCastException if the presenter is not a FemFlowPresenter.
            view?.presenter = presenter as FemFlowPresenter
        }

        override fun providePresenter(view: FemFlowBannerView?): MvpPresenter<*> {
            // Throws NullPointerException when the view is null.
            return view?.providePresenter()!!
        }
    }
}
