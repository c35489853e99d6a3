/*
 * Tells Moxy how to fill and supply DiscomfortQuestionFragment's one presenter field. bind assigns
 * the presenter Moxy holds, and providePresenter returns the fragment's injected instance, so Moxy
 * keeps and rebinds the injected object.
 */
package com.gartavio.womancalendar.onboarding.step.questions.discomfort.ui

import com.gartavio.womancalendar.onboarding.step.questions.discomfort.mvp.DiscomfortQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds the presenter field of [DiscomfortQuestionFragment]; Moxy finds this class by its name.
 */
class `DiscomfortQuestionFragment$$PresentersBinder` : PresenterBinder<DiscomfortQuestionFragment>() {
    inner class PresenterFieldBinding :
        PresenterField<DiscomfortQuestionFragment>(
            "presenter",
            null,
            DiscomfortQuestionPresenter::class.java
        ) {
        override fun bind(view: DiscomfortQuestionFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if given any other presenter type.
            view.presenter = presenter as DiscomfortQuestionPresenter
        }

        override fun providePresenter(delegated: DiscomfortQuestionFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }

    /**
     * The capacity of one matches the single annotated presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<in DiscomfortQuestionFragment>> {
        val presenterFields =
            ArrayList<PresenterField<in DiscomfortQuestionFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }
}
