/*
 * Connects the activity's presenter property to Moxy: the single field descriptor gets its
 * presenter from the activity's providePresenter, and bind stores the presenter Moxy hands back
 * into that property.
 */
package com.gartavio.womancalendar.landador.exercise.ui

import com.gartavio.womancalendar.landador.exercise.mvp.LandadorPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * This binder tells Moxy about the single presenter field on LandadorActivity.
 */
class `LandadorActivity$$PresentersBinder` : PresenterBinder<LandadorActivity>() {

  /**
   * A new list with one descriptor is built on each call.
   */
  override fun getPresenterFields(): MutableList<PresenterField<in LandadorActivity>> {
    return mutableListOf(PresenterFieldImpl())
  }

  inner class PresenterFieldImpl : PresenterField<LandadorActivity>(
    "presenter",
    null,
    LandadorPresenter::class.java
  ) {

    override fun bind(
      target: LandadorActivity,
      presenter: MvpPresenter<*>
    ) {
      target.presenter = presenter as LandadorPresenter
    }

    override fun providePresenter(delegateTarget: LandadorActivity): MvpPresenter<*> =
      delegateTarget.providePresenter()
  }
}
