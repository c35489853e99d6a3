/*
 * Moxy's presenter binding for TrialPayWallActivity: one field, "presenter", of type
 * TrialPayWallPresenter, built by the activity's createPresenter and assigned back to that field
 * on bind.
 */
package com.gartavio.womancalendar.paywall.trial.ui

import com.gartavio.womancalendar.paywall.trial.mvp.TrialPayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TrialPayWallActivity$$PresentersBinder` : PresenterBinder<TrialPayWallActivity>() {
    override fun getPresenterFields(): List<PresenterField<in TrialPayWallActivity>> {
        return arrayListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<TrialPayWallActivity>("presenter", null, TrialPayWallPresenter::class.java) {

        override fun bind(target: TrialPayWallActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TrialPayWallPresenter
        }

        override fun providePresenter(delegateTarget: TrialPayWallActivity): MvpPresenter<*> {
            // Called only when Moxy must build a new presenter; the activity owns its
            // construction.
            return delegateTarget.createPresenter()
        }
    }
}
