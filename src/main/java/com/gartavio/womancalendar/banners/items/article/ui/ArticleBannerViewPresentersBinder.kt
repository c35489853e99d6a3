/*
 * Registers ArticleBannerView's one presenter field with Moxy. Moxy gets the instance by calling
 * the view's providePresenter and writes it back into the view's presenter field through bind,
 * under the tag "presenter" with no presenter id.
 */
package com.gartavio.womancalendar.banners.items.article.ui

import com.gartavio.womancalendar.banners.items.article.mvp.ArticleBannerPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ArticleBannerView$$PresentersBinder` : PresenterBinder<ArticleBannerView>() {

    override fun getPresenterFields(): List<PresenterField<in ArticleBannerView>> {
        val list = ArrayList<PresenterField<in ArticleBannerView>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<ArticleBannerView>("presenter", null, ArticleBannerPresenter::class.java) {

        override fun bind(view: ArticleBannerView, presenter: MvpPresenter<*>) {
            // If Moxy hands over a presenter of any other type, this cast throws
            // ClassCastException.
            view.presenter = presenter as ArticleBannerPresenter
        }

        override fun providePresenter(view: ArticleBannerView): MvpPresenter<*> = view.providePresenter()
    }
}
