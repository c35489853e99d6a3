/*
 * Declares the commands a presenter sends to an editable screen, using Moxy strategies that decide
 * which calls the view state keeps and replays.
 */
package app.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface EditableView : MvpView {

    /**
     * AddToEndSingle keeps only the latest call of each such command and replays it when a view
     * reattaches.
     */
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun showStartedState(isStarted: Boolean)

    @AddToEndSingle
    fun setEditMode(isEditMode: Boolean)

    /**
     * Skip commands are not kept in the view state, so a reattached view never sees them.
     */
    @Skip
    fun showNothing()

    @AddToEndSingle
    fun setEditModeVisible(isEditMode: Boolean)

    @AddToEndSingle
    fun showSaveSuccess()
}
