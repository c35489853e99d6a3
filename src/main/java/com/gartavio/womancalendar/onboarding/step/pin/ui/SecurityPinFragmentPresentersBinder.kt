/*
 * Tells Moxy about the one presenter field of SecurityPinFragment. getPresenterFields returns a
 * single PresenterFieldBinding: its providePresenter gets the instance from the fragment's
 * createPresenter, and its bind stores the presenter Moxy supplies in the fragment's presenter
 * field.
 */
package com.gartavio.womancalendar.onboarding.step.pin.ui

import com.gartavio.womancalendar.onboarding.step.pin.mvp.SecurityPinPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SecurityPinFragment$$PresentersBinder` : PresenterBinder<SecurityPinFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SecurityPinFragment>> {
        return mutableListOf<PresenterField<in SecurityPinFragment>>(
        PresenterFieldBinding())
    }

    /**
     * The tag "presenter" and a null presenter id are passed, along with the presenter class.
     */
    class PresenterFieldBinding : PresenterField<SecurityPinFragment>("presenter",
            null as String?, SecurityPinPresenter::class.java) {
        override fun bind(target: SecurityPinFragment,
                presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies a presenter of any other class.
            target.presenter = presenter as SecurityPinPresenter
        }

        override fun providePresenter(target: SecurityPinFragment):
                MvpPresenter<*> = target.createPresenter()
    }
}
