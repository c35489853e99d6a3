/*
 * Moxy view contract whose two calls are never replayed to later views.
 */
package tirednessquizcard

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

interface TirednessQuizCardMvpView : MvpView {

    @Skip
    fun openEntry()

    @Skip
    fun showPayWall(payWallType: String)
}
