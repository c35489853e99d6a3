/*
 * Tells Moxy which fragment field holds the presenter, how to store a presenter into that field,
 * and where to get a new one, namely the fragment's providePresenter method.
 */
package com.gartavio.womancalendar.onboarding.step.review.ui

import com.gartavio.womancalendar.onboarding.step.review.mvp.OneReviewStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy locates this class by name to bind the fragment's presenter field.
class `OneReviewStepFragment$$PresentersBinder` : PresenterBinder<OneReviewStepFragment>() {

    override fun getPresenterFields(): List<PresenterField<in OneReviewStepFragment>> {
        // The fragment has one presenter field, so the list is sized for exactly one entry.
        val list = ArrayList<PresenterField<in OneReviewStepFragment>>(1)
        list.add(ReviewPresenterField())
        return list
    }

    /**
     * The tag "presenter" and the class given here must match the fragment's field and its
     * presenter type.
     */
    inner class ReviewPresenterField : PresenterField<OneReviewStepFragment>(
        "presenter", null, OneReviewStepPresenter::class.java) {
        override fun bind(target: OneReviewStepFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            target.presenter = presenter as OneReviewStepPresenter
        }

        /**
         * Delegates to the fragment, which returns its injected presenter.
         */
        override fun providePresenter(delegateTarget: OneReviewStepFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
