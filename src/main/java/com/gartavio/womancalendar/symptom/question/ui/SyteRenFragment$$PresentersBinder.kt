package com.gartavio.womancalendar.symptom.question.ui

import com.gartavio.womancalendar.symptom.question.mvp.SyteRenPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SyteRenFragment$$PresentersBinder` : PresenterBinder<SyteRenFragment>() {

    inner class PresenterFieldBinding
        : PresenterField<SyteRenFragment>(
            "presenter",
            null,
            SyteRenPresenter::class.java
            ) {

        override fun bind(
            `object`: SyteRenFragment,
            presenter: MvpPresenter<*>
        ) {
            // Moxy writes the presenter it holds back into the fragment's field.
            `object`.presenter = presenter as SyteRenPresenter
        }

        // The presenter comes from the fragment, so the injected instance is the one Moxy keeps.
        override fun providePresenter(`object`: SyteRenFragment): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }

    public override fun getPresenterFields(): List<PresenterField<in SyteRenFragment>> {
        return mutableListOf(PresenterFieldBinding())
    }
}
