/*
 * Moxy binder for DoubtPayWallActivity. Its single binding, tagged "presenter" with no id, casts
 * the presenter and stores it in the activity's presenter property. New instances come from the
 * activity's createPresenter.
 */
package com.gartavio.womancalendar.paywall.doubt.ui

import com.gartavio.womancalendar.paywall.doubt.mvp.DoubtPayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DoubtPayWallActivity$$PresentersBinder` : PresenterBinder<DoubtPayWallActivity>() {
    override fun getPresenterFields(): List<PresenterField<in DoubtPayWallActivity>> {
        return arrayListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<DoubtPayWallActivity>("presenter", null, DoubtPayWallPresenter::class.java) {

        override fun bind(target: DoubtPayWallActivity, presenter: MvpPresenter<*>) {
            // The "as" cast throws ClassCastException if any other presenter type arrives.
            target.presenter = presenter as DoubtPayWallPresenter
        }

        override fun providePresenter(delegateTarget: DoubtPayWallActivity): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
