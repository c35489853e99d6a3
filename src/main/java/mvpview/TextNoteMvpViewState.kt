/*
 * Follows the same steps in every method. beforeApply lets AddToEndSingle replace any earlier call
 * of that method in the stored queue. The method returns early when no view is attached, so the
 * call is only stored. Otherwise every attached view is called directly, then afterApply runs.
 */
package mvpview

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import org.threeten.bp.LocalDate

/**
 * Records TextNoteMvpView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TextNoteMvpViewState : MvpViewState<TextNoteMvpView>(), TextNoteMvpView {

    override fun showNoteDate(date: LocalDate) {
        val command = ShowNoteDateCommand(date)
        // beforeApply comes first, so the newest date is stored even when no view is attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoteDate(date)
        }
        // afterApply runs only when at least one view was called.
        viewCommands.afterApply(command)
    }

    inner class ShowNoteDateCommand(val date: LocalDate) : ViewCommand<TextNoteMvpView>("showNoteDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TextNoteMvpView) {
            mvpView.showNoteDate(date)
        }
    }

    /**
     * The change notice is AddToEndSingle too, so a reattached view gets one notice however many
     * were sent.
     */
    override fun notifyNoteChanged() {
        val command = NotifyNoteChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.notifyNoteChanged()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command has no fields, so its replay carries only the tag.
     */
    inner class NotifyNoteChangedCommand() : ViewCommand<TextNoteMvpView>("notifyNoteChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TextNoteMvpView) {
            mvpView.notifyNoteChanged()
        }
    }

    override fun setTextNote(message: String?) {
        val command = SetTextNoteCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTextNote(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null message is stored and replayed as null, just like any text.
     */
    inner class SetTextNoteCommand(val message: String?) : ViewCommand<TextNoteMvpView>("setTextNote", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TextNoteMvpView) {
            mvpView.setTextNote(message)
        }
    }
}

