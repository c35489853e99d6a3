/*
 * Tells Moxy how to fill AuthActivity's presenter field. It lists one field binding, which gets
 * the presenter from the activity and assigns it after a cast.
 */
package com.gartavio.womancalendar.pin.auth.ui

import com.gartavio.womancalendar.pin.auth.mvp.AuthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by the "$$PresentersBinder" suffix on the target's class name
class `AuthActivity$$PresentersBinder` : PresenterBinder<AuthActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AuthActivity>> {
        return mutableListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder :
        PresenterField<AuthActivity>("presenter", null, AuthPresenter::class.java) {
        override fun bind(target: AuthActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AuthPresenter
        }

        /**
         * Moxy does not construct the presenter. The activity's own providePresenter method
         * supplies the instance.
         */
        override fun providePresenter(target: AuthActivity): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
