/*
 * Tells Moxy how to fill the fragment's presenter field. One PresenterField with no tag asks the
 * fragment's providePresenter for the instance and writes it back into the field with a cast. A
 * new one-element list is built on each call.
 */
package com.gartavio.womancalendar.onboarding.step.ad.snuggs.ui

import com.gartavio.womancalendar.onboarding.step.ad.snuggs.mvp.OnBoardingAdSnuggsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnBoardingAdSnuggsFragment$$PresentersBinder` : PresenterBinder<OnBoardingAdSnuggsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in OnBoardingAdSnuggsFragment>> {
        val presenters: MutableList<PresenterField<in OnBoardingAdSnuggsFragment>> = ArrayList(1)
        presenters.add(SnuggsPresenterField())
        return presenters
    }

    inner class SnuggsPresenterField : PresenterField<OnBoardingAdSnuggsFragment>(
        "presenter",
        null,
        OnBoardingAdSnuggsPresenter::class.java
    ) {
        override fun bind(target: OnBoardingAdSnuggsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns this type.
            target.presenter = presenter as OnBoardingAdSnuggsPresenter
        }

        override fun providePresenter(delegated: OnBoardingAdSnuggsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
