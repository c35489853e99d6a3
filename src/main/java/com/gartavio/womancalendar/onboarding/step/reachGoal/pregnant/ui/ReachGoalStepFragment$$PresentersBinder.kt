/*
 * Tells Moxy how to fill ReachGoalStepFragment's presenter field with one binding for
 * ReachGoalStepPresenter, tagged "presenter" with no explicit id. When Moxy holds no presenter for
 * that tag, it calls providePresenter, which returns the fragment's injected instance. bind then
 * writes the presenter Moxy keeps back into the field, so after recreation the field and Moxy
 * refer to the same presenter.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.ui

import com.gartavio.womancalendar.onboarding.step.reachGoal.pregnant.mvp.ReachGoalStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ReachGoalStepFragment$$PresentersBinder` : PresenterBinder<ReachGoalStepFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ReachGoalStepFragment>> {
        return listOf(
            PresenterFieldBinding()
        )
    }

    open inner class PresenterFieldBinding : PresenterField<ReachGoalStepFragment>(
        "presenter",
        null,
        ReachGoalStepPresenter::class.java
    ) {
        override fun bind(target: ReachGoalStepFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this binding is declared for ReachGoalStepPresenter's class;
            // any other presenter type would throw ClassCastException here.
            target.presenter = presenter as ReachGoalStepPresenter
        }

        override fun providePresenter(delegateTarget: ReachGoalStepFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
