/*
 * Tells Moxy how to create and hand back the fragment's single presenter. Moxy reads the one-entry
 * field list, calls providePresenter to get an instance, and then calls bind to store it in the
 * fragment's presenter field.
 */
package com.gartavio.womancalendar.onboarding.step.doctors.ui

import com.gartavio.womancalendar.onboarding.step.doctors.mvp.DoctorsStepPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

// Moxy resolves this class by name from the fragment class
open class `DoctorsStepFragment$$PresentersBinder` :
    PresenterBinder<DoctorsStepFragment>() {
    override fun getPresenterFields(): kotlin.collections.List<PresenterField<in DoctorsStepFragment>> {
        val list = ArrayList<PresenterField<in DoctorsStepFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    open inner class PresenterFieldBinding :
        PresenterField<DoctorsStepFragment>(
            "presenter",
            null,
            DoctorsStepPresenter::class.java
        ) {
        override fun bind(
            fragment: DoctorsStepFragment, presenter: MvpPresenter<*>
        ) {
            // The cast matches the presenter class passed to the PresenterField constructor above.
            fragment.presenter = presenter as DoctorsStepPresenter
        }

        override fun providePresenter(
            fragment: DoctorsStepFragment
        ): MvpPresenter<*> {
            // Delegates to the fragment, which returns its injected instance, so Injector.inject
            // must already have run in onAttach.
            return fragment.providePresenter()
        }
    }
}
