/*
 * Binds the fragment's single presenter field for Moxy. The one PresenterField, tagged "presenter"
 * with no presenter id, asks the fragment's providePresenter for the injected instance and later
 * writes the stored instance back into the field.
 */
package com.gartavio.womancalendar.onboarding.step.aboutCycle.ui

import com.gartavio.womancalendar.onboarding.step.aboutCycle.mvp.AboutCycleStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this class by its generated name
class `AboutCycleStepFragment$$PresentersBinder` :
    PresenterBinder<AboutCycleStepFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AboutCycleStepFragment>> {
        val list = ArrayList<PresenterField<in AboutCycleStepFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding :
        PresenterField<AboutCycleStepFragment>(
            "presenter",
            null,
            AboutCycleStepPresenter::class.java) {
        override fun bind(
            fragment: AboutCycleStepFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if the stored presenter is of another class; the field's declared
            // class, AboutCycleStepPresenter, is what keeps the two in line.
            fragment.presenter = (presenter as AboutCycleStepPresenter)
        }

        override fun providePresenter(
            fragment: AboutCycleStepFragment
        ): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

}
