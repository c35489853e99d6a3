/*
 * Tells Moxy how to obtain and inject the fragment's one presenter. PresenterBinding asks the
 * fragment's providePresenter for the instance, and bind writes the instance Moxy hands back into
 * the fragment's presenter property.
 */
package com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.ui

import com.gartavio.womancalendar.onboarding.step.nextPeriodOvulation.mvp.NextPeriodOvulationStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `NextPeriodOvulationStepFragment$$PresentersBinder` : PresenterBinder<NextPeriodOvulationStepFragment>() {

    /**
     * The name "presenter" and the presenter class tie this binding to that property.
     */
    open inner class PresenterBinding : PresenterField<NextPeriodOvulationStepFragment>("presenter", null, NextPeriodOvulationStepPresenter::class.java) {
        override fun bind(target: NextPeriodOvulationStepFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NextPeriodOvulationStepPresenter
        }

        override fun providePresenter(delegateTarget: NextPeriodOvulationStepFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in NextPeriodOvulationStepFragment>> {
        // The capacity of one matches the single presenter field the fragment declares.
        val list = ArrayList<PresenterField<in NextPeriodOvulationStepFragment>>(1)
        list.add(PresenterBinding())
        return list
    }
}
