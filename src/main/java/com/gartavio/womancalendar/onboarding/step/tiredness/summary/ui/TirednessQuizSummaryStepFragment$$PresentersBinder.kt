/*
 * Moxy binder that gives the fragment its presenter. It lists the single presenter field, gets the
 * instance from the fragment's providePresenter, and writes it back into the fragment's presenter
 * property.
 */
package com.gartavio.womancalendar.onboarding.step.tiredness.summary.ui

import com.gartavio.womancalendar.onboarding.step.tiredness.summary.mvp.TirednessQuizSummaryStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

// Moxy finds this class by its name
class `TirednessQuizSummaryStepFragment$$PresentersBinder` : PresenterBinder<TirednessQuizSummaryStepFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TirednessQuizSummaryStepFragment>> {
        val presenters: MutableList<PresenterField<in TirednessQuizSummaryStepFragment>> = ArrayList<PresenterField<in TirednessQuizSummaryStepFragment>>(1)
        presenters.add(this.PresenterFieldBinder())
        return presenters
    }

    /**
     * Declares the field named presenter, with no tag, typed to the summary presenter class.
     */
    inner class PresenterFieldBinder : PresenterField<TirednessQuizSummaryStepFragment>("presenter", null, TirednessQuizSummaryStepPresenter::class.java) {
        override fun bind(target: TirednessQuizSummaryStepFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns this presenter type.
            target.presenter = presenter as TirednessQuizSummaryStepPresenter
        }

        override fun providePresenter(delegateTarget: TirednessQuizSummaryStepFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
