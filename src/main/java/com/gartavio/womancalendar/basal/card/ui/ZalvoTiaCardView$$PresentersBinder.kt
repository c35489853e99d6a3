package com.gartavio.womancalendar.basal.card.ui

import com.gartavio.womancalendar.basal.card.mvp.ZalvoTiaCardPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ZalvoTiaCardView$$PresentersBinder` :
    PresenterBinder<ZalvoTiaCardView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ZalvoTiaCardView>> {
        return mutableListOf(PresenterFieldBinding())
    }

    /**
     * The field name "presenter" must match the view's property that bind assigns.
     */
    inner class PresenterFieldBinding : PresenterField<ZalvoTiaCardView>(
        "presenter",
        null,
        ZalvoTiaCardPresenter::class.java
    ) {
        override fun bind(target: ZalvoTiaCardView, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter class given in the constructor above.
            target.presenter = presenter as ZalvoTiaCardPresenter
        }

        override fun providePresenter(delegatedObject: ZalvoTiaCardView): MvpPresenter<*> {
            return delegatedObject.providePresenter()
        }
    }
}
