/*
 * Screen contract for the flow: the enable and loading flags keep their latest value for a
 * reattached view, while finishing runs once.
 */
package onboarding.bravivan.ui

import app.toolbar.view.ToolbarResultView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PlanningPregnancyView : ToolbarResultView {
    @AddToEndSingle
    fun setNextEnabled(enabled: Boolean)

    @AddToEndSingle
    fun setLoading(isLoading: Boolean)

    @OneExecution
    fun finishFlow()
}
