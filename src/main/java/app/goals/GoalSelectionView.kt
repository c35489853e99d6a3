/*
 * Moxy view contract for the goal-selection screen, driven by its presenter.
 */
package app.goals

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import onboarding7.Goal

interface GoalSelectionView : MvpView {

    @Skip
    fun close()

    /**
     * AddToEndSingle keeps only the latest call of each command for replay.
     */
    @AddToEndSingle
    fun setAvailable(isAvailable: Boolean)

    @AddToEndSingle
    fun showSelectedGoals(selectedGoals: List<Goal>)

    @AddToEndSingle
    fun showEmptyState()
}
