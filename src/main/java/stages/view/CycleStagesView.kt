/*
 * Moxy view contract for a cycle-stage strip. AddToEndSingle commands keep only their latest call
 * and replay it to a reattached view. Skip commands reach only a view attached at that moment and
 * are never replayed.
 */
package stages.view

import app.notes.kind.NoteKind
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CycleStagesView : MvpView {
    @AddToEndSingle
    fun setVisible(isVisible: Boolean)
    @Skip
    fun showLoading()
    @Skip
    fun hideContent()
    @AddToEndSingle
    fun showFourStages(prevStage: NoteKind, currentStage: NoteKind, nextStage: NoteKind, nextOfNextStage: NoteKind)
    @AddToEndSingle
    fun showThreeStages(prevStage: NoteKind, currentStage: NoteKind, nextStage: NoteKind)
    @Skip
    fun showEmpty()
    @Skip
    fun showErrorMessage(reason: String?)
}
