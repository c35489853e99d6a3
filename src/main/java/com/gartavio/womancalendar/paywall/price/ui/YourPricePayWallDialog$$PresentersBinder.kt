/*
 * Connects the dialog's presenter field to Moxy. The single binding asks the dialog for a
 * presenter through providePresenter, and once Moxy has one, it writes it back into the dialog's
 * presenter property.
 */
package com.gartavio.womancalendar.paywall.price.ui

import com.gartavio.womancalendar.paywall.price.mvp.YourPricePayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `YourPricePayWallDialog$$PresentersBinder` : PresenterBinder<YourPricePayWallDialog>() {
    override fun getPresenterFields(): List<PresenterField<in YourPricePayWallDialog>> =
        ArrayList<PresenterField<in YourPricePayWallDialog>>(1).apply {
            add(PresenterFieldBinding())
        }

    inner class PresenterFieldBinding :
        PresenterField<YourPricePayWallDialog>("presenter", null, YourPricePayWallPresenter::class.java)
    {
        override fun bind(target: YourPricePayWallDialog, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as YourPricePayWallPresenter
        }

        override fun providePresenter(delegated: YourPricePayWallDialog): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
