/*
 * Moxy's view state for NoteView. Each call becomes a command that goes to the command queue and
 * then to every attached view. The content, the save button state and the edit mode are queued,
 * newest per method, for a view that attaches later. The saved result is delivered only to views
 * attached at the moment of the call.
 */
package notes

import app.notes.NoteView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records NoteView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class NoteViewState : MvpViewState<NoteView>(), NoteView {

    override fun showContent(content: String?) {
        val command = ShowContentCommand(content)
        // AddToEndSingle drops the earlier showContent command, so a recreated view gets only the
        // newest content, null included.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showContent(content)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand(val content: String?) : ViewCommand<NoteView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NoteView) {
            mvpView.showContent(content)
        }
    }

    /**
     * Uses the Skip strategy, so a recreated view does not show the saved result again, and a call
     * made with no view attached is lost.
     */
    override fun showSavedContent(isSaved: Boolean, content: String?) {
        val command = ShowSavedContentCommand(isSaved, content)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSavedContent(isSaved, content)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSavedContentCommand(val isSaved: Boolean, val content: String?) : ViewCommand<NoteView>("showSavedContent", SkipStrategy::class.java) {
        override fun apply(mvpView: NoteView) {
            mvpView.showSavedContent(isSaved, content)
        }
    }

    /**
     * Queued apart from showContent under its own tag, so the newest content and the newest
     * enabled state are both replayed.
     */
    override fun setSaveEnabled(isEnabled: Boolean) {
        val command = SetSaveEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSaveEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSaveEnabledCommand(val isEnabled: Boolean) : ViewCommand<NoteView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NoteView) {
            mvpView.setSaveEnabled(isEnabled)
        }
    }

    /**
     * Replayed in queue order with the other kept commands; a newer call moves this command to the
     * end.
     */
    override fun setEditMode(isEdit: Boolean) {
        val command = SetEditModeCommand(isEdit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEditMode(isEdit)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEditModeCommand(val isEdit: Boolean) : ViewCommand<NoteView>("setEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NoteView) {
            mvpView.setEditMode(isEdit)
        }
    }
}

