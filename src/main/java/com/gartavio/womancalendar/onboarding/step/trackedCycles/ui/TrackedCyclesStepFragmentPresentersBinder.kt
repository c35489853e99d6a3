/*
 * Tells Moxy how to get and assign the fragment's presenter. It reports one presenter field. That
 * field's providePresenter returns the fragment's injected instance, and its bind writes the
 * presenter Moxy hands back into the fragment's presenter property.
 */
package com.gartavio.womancalendar.onboarding.step.trackedCycles.ui

import com.gartavio.womancalendar.onboarding.step.trackedCycles.mvp.TrackedCyclesStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this class through the fragment's class name.
class `TrackedCyclesStepFragment$$PresentersBinder` : PresenterBinder<TrackedCyclesStepFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TrackedCyclesStepFragment>>{
        val presenters = ArrayList<PresenterField<in TrackedCyclesStepFragment>>(1)
        val fields = PresenterFieldBinding()
        presenters.add(fields)
        return presenters
    }

    /**
     * The field is keyed by the tag "presenter" together with the presenter class. The cast in
     * bind relies on Moxy passing back the presenter this field provided.
     */
    inner class PresenterFieldBinding
        : PresenterField<TrackedCyclesStepFragment>(
        "presenter",
        null,
        TrackedCyclesStepPresenter::class.java
    ) {

        override fun bind(presentersList: TrackedCyclesStepFragment, presenter: MvpPresenter<*>) {
            presentersList.presenter = presenter as TrackedCyclesStepPresenter
        }

        override fun providePresenter(delegateView: TrackedCyclesStepFragment): MvpPresenter<*> {
            return delegateView.createPresenter()
        }
    }
}
