/*
 * Lets Moxy wire the view's single presenter field. Its one PresenterField gets the instance from
 * LastCycleDateView.providePresenter, which is the Dagger-injected presenter. On bind, it casts
 * what Moxy supplies back to LastCycleDatePresenter and stores it in the view's presenter
 * property.
 */
package com.gartavio.womancalendar.onboarding.step.lastcycle.ui

import com.gartavio.womancalendar.onboarding.step.lastcycle.mvp.LastCycleDatePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LastCycleDateView$$PresentersBinder` : PresenterBinder<LastCycleDateView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LastCycleDateView>> {
        return mutableListOf(LastCyclePresenterField())
    }

    inner class LastCyclePresenterField : PresenterField<LastCycleDateView>(
        "presenter",
        null,
        LastCycleDatePresenter::class.java
    ) {
        override fun bind(target: LastCycleDateView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LastCycleDatePresenter
        }

        override fun providePresenter(delegateView: LastCycleDateView): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
