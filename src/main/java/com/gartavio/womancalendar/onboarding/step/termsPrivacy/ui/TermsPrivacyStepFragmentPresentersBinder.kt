/*
 * Moxy binder for TermsPrivacyStepFragment. It reports one presenter field tagged presenter and
 * gets that instance from the fragment's providePresenter, which returns the Dagger-injected
 * presenter.
 */
package com.gartavio.womancalendar.onboarding.step.termsPrivacy.ui

import com.gartavio.womancalendar.onboarding.step.termsPrivacy.mvp.TermsPrivacyStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name.
class `TermsPrivacyStepFragment$$PresentersBinder` : PresenterBinder<TermsPrivacyStepFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<in TermsPrivacyStepFragment>>
      = mutableListOf(PresenterFieldBinding())

  inner class PresenterFieldBinding :
      PresenterField<TermsPrivacyStepFragment>("presenter", null, TermsPrivacyStepPresenter::class.java){
  public override fun bind(delegated: TermsPrivacyStepFragment, presenter: MvpPresenter<*>) {
    // Writes the instance Moxy holds back into the fragment's field, so the fragment calls the
    // same presenter Moxy manages.
    delegated.presenter = presenter as TermsPrivacyStepPresenter
  }

  public override  fun providePresenter(delegated: TermsPrivacyStepFragment):
      MvpPresenter<*> = delegated.providePresenter()
  }
}
