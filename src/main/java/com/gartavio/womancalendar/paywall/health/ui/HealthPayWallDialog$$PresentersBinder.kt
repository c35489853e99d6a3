/*
 * Connects HealthPayWallDialog to its HealthPayWallPresenter for Moxy: the dialog's
 * createPresenter builds the presenter, and bind writes it back into the dialog's presenter field.
 */
package com.gartavio.womancalendar.paywall.health.ui

import com.gartavio.womancalendar.paywall.health.mvp.HealthPayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Registers the single presenter field, named "presenter", for this dialog.
 */
class `HealthPayWallDialog$$PresentersBinder` : PresenterBinder<HealthPayWallDialog>() {
    override fun getPresenterFields(): List<PresenterField<in HealthPayWallDialog>> {
        return arrayListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<HealthPayWallDialog>("presenter", null, HealthPayWallPresenter::class.java) {

        override fun bind(target: HealthPayWallDialog, presenter: MvpPresenter<*>) {
            target.presenter = presenter as HealthPayWallPresenter
        }

        override fun providePresenter(delegateTarget: HealthPayWallDialog): MvpPresenter<*> {
            // Moxy calls this only when it holds no presenter for the field yet, so the dialog
            // alone decides how a new presenter is built.
            return delegateTarget.createPresenter()
        }
    }
}
