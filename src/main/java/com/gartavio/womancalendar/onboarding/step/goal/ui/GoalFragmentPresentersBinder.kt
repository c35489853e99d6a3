/*
 * Tells Moxy how to bind GoalFragment's presenter: it lists a single field named "presenter" of
 * type GoalPresenter, gets the instance from the fragment's createPresenter, and writes the bound
 * presenter back into that field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ui

import com.gartavio.womancalendar.onboarding.step.goal.mvp.GoalPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `GoalFragment$$PresentersBinder` : PresenterBinder<GoalFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GoalFragment>> {
        val presenters: MutableList<PresenterField<in GoalFragment>> = ArrayList(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<GoalFragment>("presenter", null, GoalPresenter::class.java) {
        override fun bind(target: GoalFragment, presenter: MvpPresenter<*>?) {
            // The cast relies on this field being declared with GoalPresenter::class.java, so Moxy
            // hands back only that type here.
            target.presenter = presenter as GoalPresenter
        }

        override fun providePresenter(target: GoalFragment): MvpPresenter<*> {
            return target.createPresenter()
        }

    }
}
