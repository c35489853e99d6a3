/*
 * Connects PopUpPayWallDialog to Moxy: its one presenter field binding gets the presenter from the
 * dialog's providePresenter and writes the instance Moxy keeps back into the dialog's presenter
 * property.
 */
package com.gartavio.womancalendar.paywall.popup.ui

import com.gartavio.womancalendar.paywall.popup.mvp.PopUpPayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PopUpPayWallDialog$$PresentersBinder` : PresenterBinder<PopUpPayWallDialog>() {

    inner class PresenterFieldBinding : PresenterField<PopUpPayWallDialog>("presenter", null, PopUpPayWallPresenter::class.java) {
        override fun bind(target: PopUpPayWallDialog, presenter: MvpPresenter<*>) {
            // The cast matches the PopUpPayWallPresenter class declared for this field.
            target.presenter = presenter as PopUpPayWallPresenter
        }

        override fun providePresenter(delegated: PopUpPayWallDialog): MvpPresenter<*> =
                delegated.providePresenter()
    }

    override fun getPresenterFields() = mutableListOf<PresenterField<in PopUpPayWallDialog>>(PresenterFieldBinding())

}
