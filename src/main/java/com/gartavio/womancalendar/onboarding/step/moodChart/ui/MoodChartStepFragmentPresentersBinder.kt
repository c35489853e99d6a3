/*
 * Tells Moxy which field of MoodChartStepFragment holds its presenter and how to fill it.
 * getPresenterFields lists one entry for that field. Moxy gets the instance through the fragment's
 * providePresenter and writes it back with bind.
 */
package com.gartavio.womancalendar.onboarding.step.moodChart.ui

import com.gartavio.womancalendar.onboarding.step.moodChart.mvp.MoodChartStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MoodChartStepFragment$$PresentersBinder` : PresenterBinder<MoodChartStepFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MoodChartStepFragment>> {
        val presenters = ArrayList<PresenterField<in MoodChartStepFragment>>(1)
        presenters.add(PresenterFieldBinding())

        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<MoodChartStepFragment>("presenter", null, MoodChartStepPresenter::class.java) {
        override fun bind(target: MoodChartStepFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MoodChartStepPresenter
        }

        override fun providePresenter(target: MoodChartStepFragment): MvpPresenter<*> {
            // Delegates to the fragment, so Moxy receives the same injected instance rather than
            // making its own.
            return target.providePresenter()
        }
    }
}
