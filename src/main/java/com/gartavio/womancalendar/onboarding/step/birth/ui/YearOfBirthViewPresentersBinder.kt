/*
 * Lets Moxy fill YearOfBirthView.presenter. The single field descriptor, keyed "presenter" with no
 * tag, gets the presenter from the view's providePresenter, so Moxy reuses the Dagger-injected
 * instance. bind stores what Moxy returns back into the field, cast to YearOfBirthPresenter.
 */
package com.gartavio.womancalendar.onboarding.step.birth.ui

import com.gartavio.womancalendar.onboarding.step.birth.mvp.YearOfBirthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `YearOfBirthView$$PresentersBinder` : PresenterBinder<YearOfBirthView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in YearOfBirthView>> {
        val presenterFields = java.util.ArrayList<PresenterField<in YearOfBirthView>>(1)
        presenterFields.add(YearOfBirthPresenterField())
        return presenterFields
    }

    class YearOfBirthPresenterField :
        PresenterField<YearOfBirthView>("presenter", null, YearOfBirthPresenter::class.java) {

        override fun bind(target: YearOfBirthView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as YearOfBirthPresenter
        }

        override fun providePresenter(delegated: YearOfBirthView): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }
}
