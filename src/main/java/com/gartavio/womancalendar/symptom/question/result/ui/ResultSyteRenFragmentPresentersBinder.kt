package com.gartavio.womancalendar.symptom.question.result.ui

import com.gartavio.womancalendar.symptom.question.result.mvp.ResultSyteRenPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

/**
 * Lets Moxy find the single presenter field and fill it.
 */
class `ResultSyteRenFragment$$PresentersBinder` :
    PresenterBinder<ResultSyteRenFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ResultSyteRenFragment>> {
        val presenterFields = ArrayList<PresenterField<in ResultSyteRenFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding :
        PresenterField<ResultSyteRenFragment>("presenter", null,
            ResultSyteRenPresenter::class.java
        ) {
        override fun bind(
            `object`: ResultSyteRenFragment,
            presenter: MvpPresenter<*>
        ) {
            // Assigns the instance Moxy resolved, overwriting the injected one if they differ.
            `object`.presenter = presenter as ResultSyteRenPresenter
        }

        /**
         * Returns the injected instance, so injection must come before this request.
         */
        override fun providePresenter(`object`: ResultSyteRenFragment): MvpPresenter<*> {
            return `object`.createPresenter()
        }
    }
}
