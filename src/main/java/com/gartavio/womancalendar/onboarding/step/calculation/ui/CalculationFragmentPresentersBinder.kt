/*
 * Tells Moxy that CalculationFragment has one presenter field, named "presenter", with no tag and
 * of type CalculationPresenter. Moxy gets the instance from the fragment's createPresenter and
 * writes it back through bind.
 */
package com.gartavio.womancalendar.onboarding.step.calculation.ui

import com.gartavio.womancalendar.onboarding.step.calculation.mvp.CalculationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CalculationFragment$$PresentersBinder` : PresenterBinder<CalculationFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CalculationFragment>> {
        // The capacity of 1 matches the single presenter field.
        val presenters = ArrayList<PresenterField<in CalculationFragment>>(1)

        presenters.add(CalculationPresenterField())

        return presenters
    }

    inner class CalculationPresenterField : PresenterField<CalculationFragment>("presenter", null, CalculationPresenter::class.java) {
        override fun bind(target: CalculationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field only provides CalculationPresenter instances.
            target.presenter = presenter as CalculationPresenter
        }

        override fun providePresenter(delegateProvider: CalculationFragment): MvpPresenter<*> = delegateProvider.createPresenter()
    }
}
