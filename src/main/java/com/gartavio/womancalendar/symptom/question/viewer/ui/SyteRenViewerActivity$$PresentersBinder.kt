/*
 * Binds Moxy to the `presenter` property of SyteRenViewerActivity. It declares one PresenterField
 * that gets its instance from the activity's own createPresenter, then writes the resolved
 * presenter back into that property.
 */
package com.gartavio.womancalendar.symptom.question.viewer.ui

import com.gartavio.womancalendar.symptom.question.viewer.mvp.QuestionSymptomsViewerPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SyteRenViewerActivity$$PresentersBinder` : PresenterBinder<SyteRenViewerActivity>() {

    inner class PresenterFieldBinding
        : PresenterField<SyteRenViewerActivity>(
            "presenter",
            null,
            QuestionSymptomsViewerPresenter::class.java
            ) {

        override fun bind(
            `object`: SyteRenViewerActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the field is declared with QuestionSymptomsViewerPresenter as
            // its presenter class.
            `object`.presenter = presenter as QuestionSymptomsViewerPresenter
        }

        override fun providePresenter(`object`: SyteRenViewerActivity): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }

    /**
     * The list has one entry, so this activity has exactly one Moxy-managed presenter.
     */
    public override fun getPresenterFields(): List<PresenterField<in SyteRenViewerActivity>> {
        return mutableListOf(PresenterFieldBinding())
    }
}
