/*
 * Moxy binding for AddHeightStepFragment. It declares one presenter field, "presenter", and gets
 * the instance from the fragment's @ProvidePresenter method, so Moxy reuses the injected presenter
 * instead of building its own.
 */
package com.gartavio.womancalendar.onboarding.step.height.ui

import com.gartavio.womancalendar.onboarding.step.height.mvp.AddHeightStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddHeightStepFragment$$PresentersBinder` : PresenterBinder<AddHeightStepFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AddHeightStepFragment>> {
        val presenters: MutableList<PresenterField<in AddHeightStepFragment>> =
            ArrayList<PresenterField<in AddHeightStepFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<AddHeightStepFragment>("presenter", null, AddHeightStepPresenter::class.java) {
        override fun bind(target: AddHeightStepFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with
            // AddHeightStepPresenter::class.java.
            target.presenter = (presenter as AddHeightStepPresenter)
        }

        override fun providePresenter(target: AddHeightStepFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
