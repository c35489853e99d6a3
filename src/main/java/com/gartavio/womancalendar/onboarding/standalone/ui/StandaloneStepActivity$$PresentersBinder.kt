/*
 * Tells Moxy how to fill StandaloneStepActivity's presenter field. Its one binding asks the
 * activity for the instance and assigns it back to the field, cast to StandaloneStepPresenter.
 */
package com.gartavio.womancalendar.onboarding.standalone.ui

import com.gartavio.womancalendar.onboarding.standalone.mvp.StandaloneStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `StandaloneStepActivity$$PresentersBinder` : PresenterBinder<StandaloneStepActivity>() {
    override fun getPresenterFields(): List<PresenterField<in StandaloneStepActivity>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding :
        PresenterField<StandaloneStepActivity>("presenter", null, StandaloneStepPresenter::class.java) {
        override fun bind(target: StandaloneStepActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StandaloneStepPresenter
        }

        /**
         * Delegates to the activity so Moxy uses the Dagger-injected presenter, with the step
         * already set on it, rather than building a new one.
         */
        override fun providePresenter(targetActivity: StandaloneStepActivity): MvpPresenter<*> {
            return targetActivity.providePresenter()
        }
    }
}
