package cyclestats

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

/**
 * Action shared by the screens that export the cycle report: with no cycles to report, they open
 * the cycle editor instead.
 */
interface CycleStatsActions : MvpView {

    @Skip
    fun openEditCyclePdf()
}
