/*
 * Tells Moxy how to supply and attach ReviewStepFragment's single presenter. The field is named
 * presenter, is obtained from the fragment's providePresenter, and is assigned back in bind.
 */
package com.gartavio.womancalendar.onboarding.step.review.ui

import com.gartavio.womancalendar.onboarding.step.review.mvp.ReviewStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewStepFragment$$PresentersBinder` : PresenterBinder<ReviewStepFragment>() {

    inner class PresenterBinding : PresenterField<ReviewStepFragment>(
        "presenter", null, ReviewStepPresenter::class.java
    ) {
        override fun bind(target: ReviewStepFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            target.presenter = presenter as ReviewStepPresenter
        }

        override fun providePresenter(target: ReviewStepFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ReviewStepFragment>> {
        val list: MutableList<PresenterField<in ReviewStepFragment>> = ArrayList(1)
        list.add(PresenterBinding())
        return list
    }
}
