/*
 * Tells Moxy that CareStepFragment has one presenter field, named "presenter", with no tag and of
 * type CareStepPresenter. Moxy takes the instance from createPresenter and assigns it back through
 * bind.
 */
package com.gartavio.womancalendar.onboarding.step.care.ui

import com.gartavio.womancalendar.onboarding.step.care.mvp.CareStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CareStepFragment$$PresentersBinder` : PresenterBinder<CareStepFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CareStepFragment>> {
        val presenters = ArrayList<PresenterField<in CareStepFragment>>(1)

        presenters.add(CareStepPresenterField())

        return presenters
    }

    inner class CareStepPresenterField : PresenterField<CareStepFragment>("presenter", null, CareStepPresenter::class.java) {
        override fun bind(target: CareStepFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field provides only CareStepPresenter instances.
            target.presenter = presenter as CareStepPresenter
        }

        override fun providePresenter(delegateProvider: CareStepFragment): MvpPresenter<*> = delegateProvider.createPresenter()
    }
}
