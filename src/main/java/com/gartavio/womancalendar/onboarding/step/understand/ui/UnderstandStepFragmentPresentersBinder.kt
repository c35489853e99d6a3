/*
 * Moxy binder for UnderstandStepFragment. It reports one presenter field tagged presenter and
 * takes its instance from the fragment's providePresenter, which returns the Dagger-injected
 * presenter.
 */
package com.gartavio.womancalendar.onboarding.step.understand.ui

import com.gartavio.womancalendar.onboarding.step.understand.mvp.UnderstandStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name.
class `UnderstandStepFragment$$PresentersBinder` : PresenterBinder<UnderstandStepFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<in UnderstandStepFragment>>
      = mutableListOf(PresenterFieldBinding())

  inner class PresenterFieldBinding :
      PresenterField<UnderstandStepFragment>("presenter", null, UnderstandStepPresenter::class.java){
  public override fun bind(delegated: UnderstandStepFragment, presenter: MvpPresenter<*>) {
    // Writes the Moxy-held presenter back into the fragment's field, so later clicks reach the
    // instance Moxy manages.
    delegated.presenter = presenter as UnderstandStepPresenter
  }

  public override  fun providePresenter(delegated: UnderstandStepFragment):
      MvpPresenter<*> = delegated.providePresenter()
  }
}
