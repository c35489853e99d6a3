/*
 * Tells Moxy how to fill the presenter field of MultichoiceGoalFragment. getPresenterFields
 * returns one entry for "presenter". providePresenter on that entry takes the instance already
 * injected into the fragment, and bind writes Moxy's retained instance back into the field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.multichoice.ui

import com.gartavio.womancalendar.onboarding.step.goal.multichoice.mvp.MultichoiceGoalPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MultichoiceGoalFragment$$PresentersBinder` : PresenterBinder<MultichoiceGoalFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MultichoiceGoalFragment>> {
        val list: MutableList<PresenterField<in MultichoiceGoalFragment>> = mutableListOf()
        val presenterField =
            GoalPresenterField()
        list.add(presenterField)
        return list
    }

    /**
     * The null second argument means no custom tag is given for this presenter.
     */
    inner class GoalPresenterField : PresenterField<MultichoiceGoalFragment>("presenter", null, MultichoiceGoalPresenter::class.java) {
        override fun bind(fragment: MultichoiceGoalFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as MultichoiceGoalPresenter
        }

        override fun providePresenter(fragment: MultichoiceGoalFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }
}
