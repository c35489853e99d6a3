/*
 * Tells Moxy how to fill the view's presenter field. There is one field entry, tagged "presenter".
 * Its presenter is obtained from the view's createPresenter, then cast back and assigned to the
 * view when it is bound.
 */
package com.gartavio.womancalendar.banners.items.theme.ui

import com.gartavio.womancalendar.banners.items.theme.mvp.SpecialThemeBannerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `SpecialThemeBannerView$$PresentersBinder` :
    PresenterBinder<SpecialThemeBannerView>() {

    open inner class SpecialThemeBannerPresenterField :
        PresenterField<SpecialThemeBannerView>(
            "presenter",
            null,
            SpecialThemeBannerPresenter::class.java
        ) {

        override fun bind(
            view: SpecialThemeBannerView,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter returns createPresenter's result, which is
            // typed SpecialThemeBannerPresenter.
            view.presenter = presenter as SpecialThemeBannerPresenter
        }

        override fun providePresenter(view: SpecialThemeBannerView): MvpPresenter<*> {
            return view.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SpecialThemeBannerView>> {
        // Capacity 1 matches the single @InjectPresenter field on the view.
        val list = ArrayList<PresenterField<in SpecialThemeBannerView>>(1)
        list.add(SpecialThemeBannerPresenterField())
        return list
    }
}
