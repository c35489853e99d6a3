/*
 * Each of the five overrides builds an anonymous command that captures its arguments and passes it
 * to run, so the queue-then-deliver sequence lives in one place. Note text, save state and toolbar
 * title are AddToEndSingle, while the discard dialog and the close are Skip.
 */
package textedit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records TextNoteEditView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TextNoteEditViewState : MvpViewState<TextNoteEditView>(), TextNoteEditView {

    /**
     * Queues the command under its strategy before checking for views, so a stored command can be
     * replayed on attach. When views are present the command is applied to each, and then
     * afterApply lets the strategy finish.
     */
    private fun run(command: ViewCommand<TextNoteEditView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    override fun setNoteText(noteText: String?) =
        run(object : ViewCommand<TextNoteEditView>("setNoteText", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TextNoteEditView) = mvpView.setNoteText(noteText)
        })

    override fun setSaveEnabled(enabled: Boolean) =
        run(object : ViewCommand<TextNoteEditView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TextNoteEditView) = mvpView.setSaveEnabled(enabled)
        })

    override fun setToolbarTitle(isEditing: Boolean) =
        run(object : ViewCommand<TextNoteEditView>("setToolbarTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: TextNoteEditView) = mvpView.setToolbarTitle(isEditing)
        })

    /**
     * Skip keeps nothing, so this dialog is not shown again when a view reattaches.
     */
    override fun showDiscardDialog(hasChanges: Boolean) =
        run(object : ViewCommand<TextNoteEditView>("showDiscardDialog", SkipStrategy::class.java) {
            override fun apply(mvpView: TextNoteEditView) = mvpView.showDiscardDialog(hasChanges)
        })

    override fun closeWithResult(canceled: Boolean, textNote: String?) =
        run(object : ViewCommand<TextNoteEditView>("closeWithResult", SkipStrategy::class.java) {
            override fun apply(mvpView: TextNoteEditView) = mvpView.closeWithResult(canceled, textNote)
        })
}
