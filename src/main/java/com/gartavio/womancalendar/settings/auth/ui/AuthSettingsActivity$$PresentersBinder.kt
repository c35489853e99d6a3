/*
 * Binds AuthSettingsActivity's presenter field for Moxy. The one PresenterField gets the presenter
 * from the activity's providePresenter, which returns the injected instance, and bind stores it
 * back into that same field.
 */
package com.gartavio.womancalendar.settings.auth.ui

import com.gartavio.womancalendar.settings.auth.mvp.AuthSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `AuthSettingsActivity$$PresentersBinder` : PresenterBinder<AuthSettingsActivity>() {
    override fun getPresenterFields(): List<PresenterField<in AuthSettingsActivity>> {
        // Sized for its one field.
        return ArrayList<PresenterField<AuthSettingsActivity>>(1).apply {
            add(AuthSettingsPresenterField())
        }
    }

    inner class AuthSettingsPresenterField :
        PresenterField<AuthSettingsActivity>("presenter", null, AuthSettingsPresenter::class.java) {
        override fun bind(target: AuthSettingsActivity, presenter: MvpPresenter<*>?) {
            // Casting null here throws a NullPointerException, since the target type is non-null.
            target.presenter = presenter as AuthSettingsPresenter
        }

        override fun providePresenter(delegateTag: AuthSettingsActivity): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
