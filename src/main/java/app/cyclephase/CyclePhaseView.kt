/*
 * Moxy view receiving the cycle phase; AddToEndSingle replays only the latest such call.
 */
package app.cyclephase

import app.cycle3.CyclePhase
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface CyclePhaseView : MvpView {
    @AddToEndSingle
    fun showCyclePhase(cyclePhase: CyclePhase)
}
