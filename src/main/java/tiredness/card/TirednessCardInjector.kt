/*
 * Injects dependencies into a tiredness assessment card view.
 */
package tiredness.card

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView

interface TirednessCardInjector {
    fun inject(view: TirednessAssessmentCardView)
}
