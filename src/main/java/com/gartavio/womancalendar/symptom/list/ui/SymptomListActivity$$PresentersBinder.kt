/*
 * Tells Moxy how to attach a presenter to SymptomListActivity: getPresenterFields returns a single
 * binding for the activity's field named presenter, of type SymptomListPresenter, and creation is
 * delegated to the activity's providePresenter.
 */
package com.gartavio.womancalendar.symptom.list.ui

import com.gartavio.womancalendar.symptom.list.mvp.SymptomListPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SymptomListActivity$$PresentersBinder` : PresenterBinder<SymptomListActivity>() {
    override fun getPresenterFields(): List<PresenterField<in SymptomListActivity>> {
        // Capacity 1 matches the one field added below.
        val presenterFields = ArrayList<PresenterField<in SymptomListActivity>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding
        : PresenterField<SymptomListActivity>("presenter", null, SymptomListPresenter::class.java) {
        override fun bind(target: SymptomListActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as SymptomListPresenter
        }

        override fun providePresenter(delegateTarget: SymptomListActivity): MvpPresenter<*> { // Call SymptomListActivity.providePresenter
            return delegateTarget.providePresenter()
        }
    }
}
