/*
 * Each SortedListView call is wrapped in a command, passed through Moxy's queue and then applied
 * to every attached view. Only the latest showSortedList, with its scroll position, is kept for
 * views that attach later. clearList is never kept.
 */
package sortedlist

import app.elnelin.RalmeLiaUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Records SortedListView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class SortedListViewState : MvpViewState<SortedListView>(), SortedListView {

    override fun clearList() {
        val command = ClearListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.clearList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip records nothing, so a clear is lost when no view is attached, and it does not remove a
     * queued list: a view attaching after showSortedList and clearList still gets the list.
     */
    inner class ClearListCommand() : ViewCommand<SortedListView>("clearList", SkipStrategy::class.java) {
        override fun apply(mvpView: SortedListView) {
            mvpView.clearList()
        }
    }

    override fun showSortedList(sortedList: List<RalmeLiaUi>, scrollToPosition: Int) {
        val command = ShowSortedListCommand(sortedList, scrollToPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSortedList(sortedList, scrollToPosition)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle replaces any queued showSortedList, so replay restores only the newest list
     * and scroll position.
     */
    inner class ShowSortedListCommand(val sortedList: List<RalmeLiaUi>, val scrollToPosition: Int) : ViewCommand<SortedListView>("showSortedList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SortedListView) {
            mvpView.showSortedList(sortedList, scrollToPosition)
        }
    }
}

