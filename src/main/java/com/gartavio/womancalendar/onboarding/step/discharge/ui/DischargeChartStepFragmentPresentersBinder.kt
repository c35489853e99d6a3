/*
 * Tells Moxy how to fill the fragment's presenter field. A single PresenterField entry names the
 * field, gets the presenter from the fragment's providePresenter and writes it back with a cast.
 */
package com.gartavio.womancalendar.onboarding.step.discharge.ui

import com.gartavio.womancalendar.onboarding.step.discharge.mvp.DischargeChartStepPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class DischargeChartStepFragmentPresentersBinder :
    PresenterBinder<DischargeChartStepFragment>() {
    
    override fun getPresenterFields(): MutableList<PresenterField<in DischargeChartStepFragment>> {
        val fields = mutableListOf<PresenterField<in DischargeChartStepFragment>>()
        
        fields.add(
            DischargePresenterField()
        )
        
        return fields
    }
    
    inner class DischargePresenterField : PresenterField<DischargeChartStepFragment>(
        "presenter",
        null,
        DischargeChartStepPresenter::class.java) {
        
        override fun bind(target: DischargeChartStepFragment, presenter: MvpPresenter<*>?) {
            // The cast fails if Moxy passes null or a presenter of any other type.
            target.presenter = presenter as DischargeChartStepPresenter
        }
        
        override fun providePresenter(target: DischargeChartStepFragment): MvpPresenter<*> {
            // Delegates to the fragment, which returns its injected instance.
            return target.providePresenter()
        }
    }
}
