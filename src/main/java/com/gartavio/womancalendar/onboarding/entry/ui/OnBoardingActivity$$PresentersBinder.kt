/*
 * Tells Moxy how to fill OnBoardingActivity's presenter field: getPresenterFields returns a
 * one-element list whose field gets the presenter from the activity's providePresenter and later
 * assigns it back, cast to OnBoardingPresenter.
 */
package com.gartavio.womancalendar.onboarding.entry.ui

import com.gartavio.womancalendar.onboarding.entry.mvp.OnBoardingPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `OnBoardingActivity$$PresentersBinder` : PresenterBinder<OnBoardingActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnBoardingActivity>> {
        return ArrayList<PresenterField<in OnBoardingActivity>>(1).apply {
            add(OnBoardingPresenterField())
        }
    }

    inner class OnBoardingPresenterField :
        PresenterField<OnBoardingActivity>("presenter", null, OnBoardingPresenter::class.java) {

        /**
         * The cast succeeds only for an OnBoardingPresenter; any other presenter type throws
         * ClassCastException here.
         */
        override fun bind(activity: OnBoardingActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as OnBoardingPresenter
        }

        override fun providePresenter(activity: OnBoardingActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }
}
