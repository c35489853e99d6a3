/*
 * The planning chart's view contract: one skipped completeStep carrying a ScopeResult.
 */
package planningchart

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import scope.ScopeResult

interface PlanningChartView : MvpView {

    @Skip
    fun completeStep(result: ScopeResult)
}
