/*
 * Each of setEditable, showNote and showType wraps its argument in a command, records it through
 * viewCommands, calls every attached view, then marks the command applied. With no view attached,
 * it stops after recording, and Moxy later replays the queued command through apply.
 * AddToEndSingleStrategy keeps only the latest command per method name, so a view that attaches
 * late sees just the last editable flag, note and type.
 */
package taglist

import com.gartavio.womancalendar.domain.note.NoteEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Records TagListView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class TagListViewState : MvpViewState<TagListView>(), TagListView {

    override fun setEditable(isEditable: Boolean) {
        val command = SetEditableCommand(isEditable)
        // Recording happens before the hasNotView check, so calls made while no view is attached
        // are still kept for replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEditable(isEditable)
        }
        viewCommands.afterApply(command)
    }

    inner class SetEditableCommand(val isEditable: Boolean) : ViewCommand<TagListView>("setEditable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TagListView) {
            mvpView.setEditable(isEditable)
        }
    }

    override fun showNote(note: NoteEntity) {
        // The command holds the note object passed in, and a replay hands that same object to the
        // newly attached view.
        val command = ShowNoteCommand(note)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNote(note)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowNoteCommand(val note: NoteEntity) : ViewCommand<TagListView>("showNote", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TagListView) {
            mvpView.showNote(note)
        }
    }

    override fun showType(type: String) {
        val command = ShowTypeCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showType(type)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTypeCommand(val type: String) : ViewCommand<TagListView>("showType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TagListView) {
            mvpView.showType(type)
        }
    }
}
