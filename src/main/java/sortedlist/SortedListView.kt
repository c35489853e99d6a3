/*
 * Moxy view for a sorted list: clearList is not kept in view state, and only the latest
 * showSortedList call is replayed.
 */
package sortedlist

import app.elnelin.RalmeLiaUi
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface SortedListView: MvpView {

    @Skip
    fun clearList()

    @AddToEndSingle
    fun showSortedList(sortedList: List<RalmeLiaUi>, scrollToPosition: Int)
}
