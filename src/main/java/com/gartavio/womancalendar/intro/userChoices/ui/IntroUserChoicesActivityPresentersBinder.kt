/*
 * Describes to Moxy the single presenter field of IntroUserChoicesActivity: the field named
 * presenter, with no tag, takes its instance from the activity's providePresenter, and bind writes
 * the presenter Moxy settles on back into that field.
 */
package com.gartavio.womancalendar.intro.userChoices.ui

import com.gartavio.womancalendar.intro.userChoices.mvp.IntroUserChoicesPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `IntroUserChoicesActivity$$PresentersBinder` : PresenterBinder<IntroUserChoicesActivity>() {

    inner class PresenterFieldBinding :
        PresenterField<IntroUserChoicesActivity>(
            "presenter",
            null,
            IntroUserChoicesPresenter::class.java
        ) {
        override fun bind(
            delegated: IntroUserChoicesActivity,
            nextPresenter: MvpPresenter<*>
        ) {
            // The cast matches the IntroUserChoicesPresenter class declared for this field.
            delegated.presenter = nextPresenter as IntroUserChoicesPresenter
        }

        override fun providePresenter(delegated: IntroUserChoicesActivity): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in IntroUserChoicesActivity>> {
        return mutableListOf(PresenterFieldBinding())
    }
}
