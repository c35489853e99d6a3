/*
 * Builds a new tiredness assessment card presenter on each call, using its no-argument
 * constructor.
 */
package tiredness.card

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter

class TirednessCardPresenterFactory {

    fun createPresenter(): TirednessAssessmentCardPresenter =
        TirednessAssessmentCardPresenter()
}
