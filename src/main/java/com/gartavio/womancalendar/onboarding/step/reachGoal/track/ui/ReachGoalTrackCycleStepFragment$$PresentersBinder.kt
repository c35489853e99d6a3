/*
 * Tells Moxy how to fill ReachGoalTrackCycleStepFragment's presenter field with one binding,
 * tagged "presenter" with a null id, for ReachGoalTrackCycleStepPresenter. Moxy calls
 * providePresenter only when it holds no presenter for the tag, and that call returns the
 * fragment's injected instance. bind then stores whichever presenter Moxy keeps in the fragment's
 * field, including after the fragment is recreated.
 */
package com.gartavio.womancalendar.onboarding.step.reachGoal.track.ui

import com.gartavio.womancalendar.onboarding.step.reachGoal.track.mvp.ReachGoalTrackCycleStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ReachGoalTrackCycleStepFragment$$PresentersBinder` : PresenterBinder<ReachGoalTrackCycleStepFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ReachGoalTrackCycleStepFragment>> {
        return listOf(
            PresenterFieldBinding()
        )
    }

    open inner class PresenterFieldBinding : PresenterField<ReachGoalTrackCycleStepFragment>(
        "presenter",
        null,
        ReachGoalTrackCycleStepPresenter::class.java
    ) {
        override fun bind(target: ReachGoalTrackCycleStepFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class given to the PresenterField constructor; a presenter of
            // another type would throw ClassCastException.
            target.presenter = presenter as ReachGoalTrackCycleStepPresenter
        }

        override fun providePresenter(delegateTarget: ReachGoalTrackCycleStepFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
