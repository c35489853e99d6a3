package list.sorted

import ralmelia.RalmeLiaUi
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SortedItemsView : MvpView {
    /**
     * Shows sorted list.
     *
     * @param sortedList       Sorted list to be shown.
     * @param scrollToPosition Position to scroll to.
     */
    @AddToEndSingle
    fun showSortedList(sortedList: MutableList<RalmeLiaUi?>?, scrollToPosition: Int)

    /**
     * Skip drops this call if the view is detached, so it is not replayed on reattach.
     */
    @Skip
    fun resetScroll()
}
