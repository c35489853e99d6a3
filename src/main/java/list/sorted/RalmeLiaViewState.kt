/*
 * showSortedList and resetScroll each build a command, let beforeApply queue it as its strategy
 * says, call every attached view and finish with afterApply. The latest showSortedList is replayed
 * to a view that attaches later, with the list and position it was called with. resetScroll
 * reaches only the views attached at the moment of the call.
 */
package list.sorted

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import ralmelia.RalmeLiaUi

/**
 * Records SortedItemsView calls for Moxy and replays them to views that attach later, as each
 * method's strategy says.
 */
class RalmeLiaViewState : MvpViewState<SortedItemsView>(), SortedItemsView {

    override fun showSortedList(sortedList: MutableList<RalmeLiaUi?>?, scrollToPosition: Int) {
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
     * sortedList is held as the same MutableList the caller passed, so changes made to it after
     * the call show up in a replay.
     */
    inner class ShowSortedListCommand(val sortedList: MutableList<RalmeLiaUi?>?, val scrollToPosition: Int) : ViewCommand<SortedItemsView>("showSortedList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SortedItemsView) {
            mvpView.showSortedList(sortedList, scrollToPosition)
        }
    }

    override fun resetScroll() {
        val command = ResetScrollCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.resetScroll()
        }
        viewCommands.afterApply(command)
    }

    inner class ResetScrollCommand() : ViewCommand<SortedItemsView>("resetScroll", SkipStrategy::class.java) {
        override fun apply(mvpView: SortedItemsView) {
            mvpView.resetScroll()
        }
    }
}

