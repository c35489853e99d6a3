/*
 * Moxy view in which the AddToEndSingle strategy keeps only the latest tiredness level in its
 * state and replays it when the view reattaches.
 */
package app.onboarding.tiredness

import app.tiredness.TirednessLevel
import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TirednessView : GameResultView {
    @AddToEndSingle
    fun showTirednessLevel(tirednessLevel: TirednessLevel)
}
