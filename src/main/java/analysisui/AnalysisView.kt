/*
 * Declares Moxy view commands, where each AddToEndSingle command keeps only its latest call and
 * replays it to a reattached view.
 */
package analysisui

import app.cycle3.CyclePhase
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AnalysisView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showEmptyState()

    @AddToEndSingle
    fun showContent()

    /**
     * Skip keeps nothing in the view state, so a paywall request made while no view is attached is
     * lost.
     */
    @Skip
    fun showPayWall(payWallType: String)

    @AddToEndSingle
    fun setInsightsVisible(isVisible: Boolean)

    @AddToEndSingle
    fun showCyclePhase(phase: CyclePhase)

    @AddToEndSingle
    fun showSymptomLevels(productivity: Int, breakouts: Int, libido: Int, appetite: Int)
}
