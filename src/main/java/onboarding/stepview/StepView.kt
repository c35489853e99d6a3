/*
 * This adds showEmptyState, and Moxy's Skip strategy never replays it to views that attach later.
 */
package onboarding.stepview

import moxy.viewstate.strategy.alias.Skip
import app.toolbar.view.ToolbarResultView

interface StepView : ToolbarResultView {
    @Skip
    fun showEmptyState()
}
