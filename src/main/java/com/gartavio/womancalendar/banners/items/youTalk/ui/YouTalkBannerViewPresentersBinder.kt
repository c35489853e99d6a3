/*
 * Lets Moxy bind the banner view's single presenter field named presenter: providePresenter on the
 * view supplies the instance, and bind writes it back into that field.
 */
package com.gartavio.womancalendar.banners.items.youTalk.ui

import com.gartavio.womancalendar.banners.items.youTalk.mvp.YouTalkPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `YouTalkBannerView$$PresentersBinder` : PresenterBinder<YouTalkBannerView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in YouTalkBannerView>> {
        return mutableListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<YouTalkBannerView>(
        "presenter",
        null,
        YouTalkPresenter::class.java
    ) {
        override fun providePresenter(delegateProvided: YouTalkBannerView): MvpPresenter<*> {
            return delegateProvided.providePresenter()
        }

        override fun bind(target: YouTalkBannerView, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared for YouTalkPresenter.
            target.presenter = presenter as YouTalkPresenter
        }

    }
}
