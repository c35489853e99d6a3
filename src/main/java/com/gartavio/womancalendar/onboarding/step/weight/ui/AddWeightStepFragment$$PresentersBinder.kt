/*
 * Tells Moxy how to fill the fragment's one presenter field. It registers a single PresenterField
 * named "presenter". That field asks the fragment's providePresenter for the instance and writes
 * the result back into the fragment's presenter property.
 */
package com.gartavio.womancalendar.onboarding.step.weight.ui

import com.gartavio.womancalendar.onboarding.step.weight.mvp.AddWeightStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddWeightStepFragment$$PresentersBinder` : PresenterBinder<AddWeightStepFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AddWeightStepFragment>> {
        val presenters: MutableList<PresenterField<in AddWeightStepFragment>> =
            ArrayList(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding :
        PresenterField<AddWeightStepFragment?>(
            "presenter",
            null,
            AddWeightStepPresenter::class.java
        ) {
        override fun bind(
            target: AddWeightStepFragment?,
            presenter: MvpPresenter<*>
        ) {
            // Throws if target is null or if the given presenter is not an AddWeightStepPresenter.
            target!!.presenter = presenter as AddWeightStepPresenter
        }

        override fun providePresenter(target: AddWeightStepFragment?): MvpPresenter<*> {
            return target!!.providePresenter()
        }

    }

}
