/*
 * Interface for a method that fills in a TirednessAssessmentCardView, which may be null.
 */
package app.tiredness

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView

interface TirednessAssessmentCardInjector {
    fun inject(view: TirednessAssessmentCardView?)
}
