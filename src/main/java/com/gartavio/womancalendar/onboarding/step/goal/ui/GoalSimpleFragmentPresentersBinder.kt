/*
 * Lets Moxy find GoalSimpleFragment's single presenter field named "presenter" with a null tag.
 * Moxy gets the instance from the fragment's providePresenter and assigns it back to that field.
 */
package com.gartavio.womancalendar.onboarding.step.goal.ui

import com.gartavio.womancalendar.onboarding.step.goal.mvp.GoalPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GoalSimpleFragment$$PresentersBinder` :
    PresenterBinder<GoalSimpleFragment>() {
    inner class PresenterFieldBinding :
        PresenterField<GoalSimpleFragment>("presenter", null, GoalPresenter::class.java) {
        override fun bind(target: GoalSimpleFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast assumes Moxy passes the presenter that this field's
            // providePresenter returned.
            target.presenter = presenter as GoalPresenter
        }

        override fun providePresenter(target: GoalSimpleFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in GoalSimpleFragment>> {
        // The list holds exactly one binding, matching the one presenter field in
        // GoalSimpleFragment.
        val fields = ArrayList<PresenterField<in GoalSimpleFragment>>(1)
        fields.add(PresenterFieldBinding())
        return fields
    }
}
