/*
 * Tells Moxy how to fill and supply CycleQuestionFragment's single presenter field. The field is
 * described by its name, its presenter type and a null id. bind writes a presenter into the
 * fragment, and providePresenter asks the fragment for its injected instance.
 */
package com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.ui

import com.gartavio.womancalendar.onboarding.step.questions.cycleRegularity.mvp.CycleQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the presenter field of [CycleQuestionFragment]; Moxy finds this class by its name.
 */
class `CycleQuestionFragment$$PresentersBinder` : PresenterBinder<CycleQuestionFragment>() {
    inner class PresenterFieldBinding :
        PresenterField<CycleQuestionFragment>(
            "presenter",
            null,
            CycleQuestionPresenter::class.java
        ) {
        override fun bind(view: CycleQuestionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            view.presenter = presenter as CycleQuestionPresenter
        }

        override fun providePresenter(delegated: CycleQuestionFragment): MvpPresenter<*> {
            // Delegates to createPresenter, which returns the presenter injected in onAttach.
            return delegated.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in CycleQuestionFragment>> {
        val presenterFields =
            ArrayList<PresenterField<in CycleQuestionFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }
}
