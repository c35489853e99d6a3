/*
 * Tells Moxy how to fill NaturaVitaBannerView's presenter field: getPresenterFields returns one
 * binding, for the field named "presenter" with a null tag. Moxy gets new instances through
 * providePresenter, which hands back whatever the view's own providePresenter returns. It passes
 * the presenter to bind, which casts it to NaturaVitaPresenter and assigns it to the view.
 */
package com.gartavio.womancalendar.banners.items.naturaVita.ui

import com.gartavio.womancalendar.banners.items.naturaVita.mvp.NaturaVitaPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `NaturaVitaBannerView$$PresentersBinder` : PresenterBinder<NaturaVitaBannerView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NaturaVitaBannerView>> {
        val result: MutableList<PresenterField<in NaturaVitaBannerView>> = ArrayList(1)
        result.add(PresenterBinding())
        return result
    }

    inner class PresenterBinding : PresenterField<NaturaVitaBannerView>("presenter", null, NaturaVitaPresenter::class.java) {
        override fun bind(target: NaturaVitaBannerView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NaturaVitaPresenter
        }

        override fun providePresenter(delegateTag: NaturaVitaBannerView): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
