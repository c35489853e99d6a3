/*
 * Describes to Moxy the presenter fields of PsyPsyBannerView: exactly one, named "presenter", of
 * type PsyPsyPresenter. Moxy gets the instance from the view's providePresenter and writes it back
 * into the field through bind.
 */
package com.gartavio.womancalendar.banners.items.psypsy.ui

import com.gartavio.womancalendar.banners.items.psypsy.mvp.PsyPsyPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PsyPsyBannerView$$PresentersBinder` : PresenterBinder<PsyPsyBannerView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PsyPsyBannerView>> {

        // The list has capacity 1 because the view declares a single presenter field.
        val presenterFields: MutableList<PresenterField<in PsyPsyBannerView>> = ArrayList(1)
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }

    inner class PresenterFieldBinder : PresenterField<PsyPsyBannerView>(
        "presenter",
        null,
        PsyPsyPresenter::class.java
    ) {
        override fun bind(view: PsyPsyBannerView, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes in a presenter that is not a PsyPsyPresenter.
            view.presenter = presenter as PsyPsyPresenter
        }

        override fun providePresenter(view: PsyPsyBannerView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
