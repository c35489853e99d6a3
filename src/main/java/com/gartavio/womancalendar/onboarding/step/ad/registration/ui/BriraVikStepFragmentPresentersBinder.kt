/*
 * Lets Moxy create and attach the fragment's presenter. getPresenterFields returns one descriptor
 * for the "presenter" property. Moxy obtains the instance through providePresenter, which calls
 * the fragment's createPresenter, and bind then assigns it back to the field.
 */
package com.gartavio.womancalendar.onboarding.step.ad.registration.ui

import com.gartavio.womancalendar.onboarding.step.ad.registration.mvp.BriraVikPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

// Binds the injected presenter field of BriraVikStepFragment for Moxy
class `BriraVikStepFragment$$PresentersBinder` : PresenterBinder<BriraVikStepFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BriraVikStepFragment>> {
        val presenterBinders = ArrayList<PresenterField<in BriraVikStepFragment>>(1)
        presenterBinders.add(PresenterFieldBinder())
        return presenterBinders
    }

    /**
     * The tag argument is null, and the presenter class is BriraVikPresenter.
     */
    inner class PresenterFieldBinder : PresenterField<BriraVikStepFragment>("presenter", null, BriraVikPresenter::class.java) {
        override fun bind(target: BriraVikStepFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as BriraVikPresenter
        }

        override fun providePresenter(delegateTag: BriraVikStepFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }
}
