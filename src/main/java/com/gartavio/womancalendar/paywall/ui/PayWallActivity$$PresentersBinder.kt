/*
 * Lets Moxy wire PayWallActivity's presenter: the binder reports one field named "presenter", gets
 * the instance from the activity's providePresenter, and writes the instance Moxy hands back into
 * that field.
 */
package com.gartavio.womancalendar.paywall.ui

import com.gartavio.womancalendar.paywall.mvp.PayWallPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PayWallActivity$$PresentersBinder` : PresenterBinder<PayWallActivity>() {
    override fun getPresenterFields(): List<PresenterField<in PayWallActivity>> {
        return arrayListOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<PayWallActivity>("presenter", null, PayWallPresenter::class.java) {

        override fun bind(target: PayWallActivity, presenter: MvpPresenter<*>) {
            // The cast holds as long as the instance comes from providePresenter, which returns a
            // PayWallPresenter.
            target.presenter = presenter as PayWallPresenter
        }

        override fun providePresenter(delegateTarget: PayWallActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
