/*
 * Tells Moxy about LoadingFragment's single presenter field, "presenter". Moxy gets the instance
 * through the fragment's createPresenter and then assigns it back through bind.
 */
package com.gartavio.womancalendar.onboarding.step.loading.ui

import com.gartavio.womancalendar.onboarding.step.loading.mvp.LoadingPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy binder for the presenter field of LoadingFragment
class `LoadingFragment$$PresentersBinder` : PresenterBinder<LoadingFragment>() {

  override fun getPresenterFields(): List<PresenterField<in LoadingFragment>> {
    val presenterFields = ArrayList<PresenterField<in LoadingFragment>>(1)

    presenterFields.add(LoadingPresenterField1())

    return presenterFields
  }

  inner class LoadingPresenterField1() :
          PresenterField<LoadingFragment>("presenter", null, LoadingPresenter::class.java) {

    override fun bind(target: LoadingFragment, presenter: MvpPresenter<*>) {
      // The cast succeeds because the field is registered with LoadingPresenter as its presenter
      // class.
      target.presenter = presenter as LoadingPresenter
    }

    override fun providePresenter(delegateTarget: LoadingFragment): MvpPresenter<*> {
      return delegateTarget.createPresenter()
    }
  }
}
