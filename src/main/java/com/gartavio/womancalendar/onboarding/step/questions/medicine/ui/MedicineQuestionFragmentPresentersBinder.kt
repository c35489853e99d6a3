/*
 * Tells Moxy which field of MedicineQuestionFragment holds a presenter and how to fill it.
 * getPresenterFields returns one PresenterFieldBinding for the field named presenter of type
 * MedicineQuestionPresenter. Moxy calls providePresenter to get the instance from the fragment and
 * bind to write it back into the field.
 */
package com.gartavio.womancalendar.onboarding.step.questions.medicine.ui

import com.gartavio.womancalendar.onboarding.step.questions.medicine.mvp.MedicineQuestionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MedicineQuestionFragment$$PresentersBinder` : PresenterBinder<MedicineQuestionFragment?>() {
    inner class PresenterFieldBinding : PresenterField<MedicineQuestionFragment?>(
        "presenter",
        null,
        MedicineQuestionPresenter::class.java
    ) {
        override fun bind(
            target: MedicineQuestionFragment?,
            presenter: MvpPresenter<*>?
        ) {
            // Throws if the target is null or the presenter is of another type.
            target!!.presenter = presenter as MedicineQuestionPresenter
        }

        override fun providePresenter(target: MedicineQuestionFragment?): MvpPresenter<*> {
            return target!!.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in MedicineQuestionFragment?>?> {
        return ArrayList<PresenterField<in MedicineQuestionFragment?>?>(1)
            .apply {
                add(PresenterFieldBinding())
            }
    }
}
