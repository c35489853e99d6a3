/*
 * Connects the fragment's presenter field to Moxy: providePresenter obtains the instance through
 * the fragment's createPresenter, and bind casts whatever Moxy supplies to
 * OnBoardingAdApparellePresenter and stores it in that field.
 */
package com.gartavio.womancalendar.onboarding.step.ad.apparelle.ui

import com.gartavio.womancalendar.onboarding.step.ad.apparelle.mvp.OnBoardingAdApparellePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnBoardingAdApparelleFragment$$PresentersBinder` : PresenterBinder<OnBoardingAdApparelleFragment>() {
  override fun getPresenterFields() = listOf<PresenterField<in OnBoardingAdApparelleFragment>>(
  PresenterBinding()
  )

  inner class PresenterBinding : PresenterField<OnBoardingAdApparelleFragment>(
    "presenter",
    null,
    OnBoardingAdApparellePresenter::class.java
  ) {
    override fun bind(target: OnBoardingAdApparelleFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as OnBoardingAdApparellePresenter
    }

    // createPresenter returns the field that injection already filled, so this only works once
    // injection has run.
    override fun providePresenter(target: OnBoardingAdApparelleFragment) = target.createPresenter()
  }
}
