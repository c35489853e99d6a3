/*
 * Moxy view commands for goal editing; each keeps only its latest call for replay.
 */
package lb0

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface GoalEditView : MvpView {
    @AddToEndSingle
    fun showGoalsSaved()

    @AddToEndSingle
    fun showGoalsError()

    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

}
