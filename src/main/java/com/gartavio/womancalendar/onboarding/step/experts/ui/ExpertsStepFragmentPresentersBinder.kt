/*
 * Tells Moxy how to wire the presenter field of ExpertsStepFragment. getPresenterFields returns a
 * single field descriptor. Through it, Moxy gets a presenter from the fragment's providePresenter,
 * and bind stores that instance back into the fragment's presenter field, cast to
 * ExpertsStepPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.experts.ui

import com.gartavio.womancalendar.onboarding.step.experts.mvp.ExpertsStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ExpertsStepFragment$$PresentersBinder` : PresenterBinder<ExpertsStepFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ExpertsStepFragment>> {
        val result: MutableList<PresenterField<in ExpertsStepFragment>> = kotlin.collections.ArrayList(1)
        result.add(PresenterBinding())
        return result
    }

    inner class PresenterBinding : PresenterField<ExpertsStepFragment>(
        "presenter",
        null,
        ExpertsStepPresenter::class.java
    ) {
        override fun bind(target: ExpertsStepFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ExpertsStepPresenter
        }

        override fun providePresenter(delegateTarget: ExpertsStepFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
