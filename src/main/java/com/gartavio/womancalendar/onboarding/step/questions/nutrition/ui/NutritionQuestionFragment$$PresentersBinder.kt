/*
 * Tells Moxy how to fill the presenter field of NutritionQuestionFragment. The list holds one
 * field binding, created with the tag "presenter". It gets the presenter from the fragment's
 * providePresenter and assigns it back to the fragment by casting it.
 */
package com.gartavio.womancalendar.onboarding.step.questions.nutrition.ui

import com.gartavio.womancalendar.onboarding.step.questions.nutrition.mvp.NutritionQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `NutritionQuestionFragment$$PresentersBinder` : PresenterBinder<NutritionQuestionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NutritionQuestionFragment>> {
        val presenterFields: MutableList<PresenterField<in NutritionQuestionFragment>> = ArrayList(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<NutritionQuestionFragment>("presenter", null, NutritionQuestionPresenter::class.java) {
        override fun bind(view: NutritionQuestionFragment, presenter: MvpPresenter<*>) {
            view.presenter = presenter as NutritionQuestionPresenter
        }

        /**
         * Delegates to the fragment, so Moxy keeps the instance the fragment received through
         * injection.
         */
        override fun providePresenter(delegateTarget: NutritionQuestionFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
