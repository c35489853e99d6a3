/*
 * Tells Moxy how to create and hand back the fragment's single presenter. Moxy reads the one-entry
 * field list, calls providePresenter to get an instance, and then calls bind to store it in the
 * fragment's presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.ui

import com.gartavio.womancalendar.onboarding.step.reachGoal.mvp.ReachGoalStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

// Moxy resolves this class by name from the fragment class
open class `ReachGoalStepFragment$$PresentersBinder` :
    PresenterBinder<ReachGoalStepFragment>() {
    override fun getPresenterFields(): kotlin.collections.List<PresenterField<in ReachGoalStepFragment>> {
        val list = ArrayList<PresenterField<in ReachGoalStepFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    open inner class PresenterFieldBinding :
        PresenterField<ReachGoalStepFragment>(
            "presenter",
            null,
            ReachGoalStepPresenter::class.java
        ) {
        override fun bind(
            fragment: ReachGoalStepFragment, presenter: MvpPresenter<*>
        ) {
            // The cast matches the presenter class passed to the PresenterField constructor above.
            fragment.presenter = presenter as ReachGoalStepPresenter
        }

        override fun providePresenter(
            fragment: ReachGoalStepFragment
        ): MvpPresenter<*> {
            // Delegates to the fragment, which returns its injected instance, so Injector.inject
            // must already have run in onAttach.
            return fragment.providePresenter()
        }
    }
}
