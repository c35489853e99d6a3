/*
 * Moxy view for the goal weight step; AddToEndSingle replays only the latest call of each command.
 */
package app.view.jalritro

import app.presentation.GameResultView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface GoalWeightView : GameResultView {

    @AddToEndSingle
    fun showGoalWeightType(goalWeightType: GoalWeightType)

    @AddToEndSingle
    fun setSubmitEnabled(isEnabled: Boolean)
}
