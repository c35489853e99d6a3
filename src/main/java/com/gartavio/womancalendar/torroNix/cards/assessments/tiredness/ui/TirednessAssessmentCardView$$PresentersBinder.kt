/*
 * Tells Moxy how to fill the presenter field of TirednessAssessmentCardView: the binder returns a
 * single PresenterField, whose providePresenter asks the view for its presenter and whose bind
 * writes back into view.presenter the instance Moxy hands over.
 */
package com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TirednessAssessmentCardView$$PresentersBinder` :
    PresenterBinder<TirednessAssessmentCardView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TirednessAssessmentCardView>> =
        ArrayList<PresenterField<in TirednessAssessmentCardView>>(1).apply {
            // TirednessAssessmentCardPresenter presenter
            add(PresenterFieldBinder())
        }

    /**
     * Describes the field named "presenter", with a null second argument and the presenter class.
     */
    inner class PresenterFieldBinder : PresenterField<TirednessAssessmentCardView>(
        "presenter",
        null,
        TirednessAssessmentCardPresenter::class.java
    ) {
        override fun bind(
            view: TirednessAssessmentCardView,
            presenter: MvpPresenter<*>,
        ) {
            // The cast throws ClassCastException if the presenter passed in is not a
            // TirednessAssessmentCardPresenter.
            view.presenter = presenter as TirednessAssessmentCardPresenter
        }

        override fun providePresenter(view: TirednessAssessmentCardView): MvpPresenter<*> {
            return view.providePresenter()
        }
    }
}
