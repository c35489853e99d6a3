/*
 * Declares the commands a paywall presenter sends to its view through Moxy. AddToEndSingle
 * commands keep only their latest call in the view state and replay it when a view attaches, while
 * OneExecution commands are delivered once.
 */
package paywall.mvp

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface PaywallView : MvpView {
    @AddToEndSingle
    fun showPaywall()

    @AddToEndSingle
    fun showItemsCount(count: Int)

    @AddToEndSingle
    fun setUnlocked(isUnlocked: Boolean)

    @AddToEndSingle
    fun showPayWall(payWallType: String, currentItemIndex: Int)

    @AddToEndSingle
    fun showStoryPage(num: Int, isStart: Boolean)

    @AddToEndSingle
    fun setActive(isActive: Boolean)

    @OneExecution
    fun moveToStep(isNext: Boolean)

    @OneExecution
    fun showCloseConfirmation()

    @OneExecution
    fun close()
}
