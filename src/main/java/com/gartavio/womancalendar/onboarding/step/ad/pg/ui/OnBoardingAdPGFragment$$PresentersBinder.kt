/*
 * Connects OnBoardingAdPGFragment to Moxy's presenter handling through a single field binding
 * named "presenter". Moxy gets the presenter by calling the fragment's providePresenter. bind then
 * writes it back into the fragment's presenter property, casting it to OnBoardingAdPGPresenter, so
 * a presenter of any other type fails with a ClassCastException.
 */
package com.gartavio.womancalendar.onboarding.step.ad.pg.ui

import com.gartavio.womancalendar.onboarding.step.ad.pg.mvp.OnBoardingAdPGPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnBoardingAdPGFragment$$PresentersBinder` : PresenterBinder<OnBoardingAdPGFragment>() {

    override fun getPresenterFields(): List<PresenterField<in OnBoardingAdPGFragment>> {
        val list = ArrayList<PresenterField<in OnBoardingAdPGFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<OnBoardingAdPGFragment>(
        "presenter", null, OnBoardingAdPGPresenter::class.java
    ) {
        override fun bind(
            fr: OnBoardingAdPGFragment,
            presenter: MvpPresenter<*>
        ) {
            fr.presenter = presenter as OnBoardingAdPGPresenter
        }

        override fun providePresenter(fr: OnBoardingAdPGFragment): MvpPresenter<*> {
            return fr.providePresenter()
        }
    }
}
