/*
 * Tells Moxy which PinSetupFragment field holds its PinSetupPresenter and gets that presenter from
 * the fragment's own providePresenter.
 */
package com.gartavio.womancalendar.pin.setup.ui

import com.gartavio.womancalendar.pin.setup.mvp.PinSetupPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * MOXY CODE
 */
class `PinSetupFragment$$PresentersBinder` : PresenterBinder<PinSetupFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PinSetupFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }

    /**
     * Describes the field named "presenter", with a null tag and typed as PinSetupPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<PinSetupFragment>(
        "presenter",
        null,
        PinSetupPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if Moxy passes any other presenter type.
         */
        override fun bind(target: PinSetupFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PinSetupPresenter
        }

        override fun providePresenter(delegated: PinSetupFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
