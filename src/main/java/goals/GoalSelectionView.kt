/*
 * A Moxy view contract: AddToEndSingle commands replay their latest call when the view reattaches,
 * while close is never replayed.
 */
package goals

import app.dradario.HealthGoal
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface GoalSelectionView : MvpView {

    @AddToEndSingle fun showLoading()
    @AddToEndSingle fun showSelectedGoals(selectedGoals: List<HealthGoal>)
    @AddToEndSingle fun setAvailable(isAvailable: Boolean)
    @Skip fun close()
}
