/*
 * Moxy view contract for the paywall screen, where each annotation sets how a command is kept in
 * view state.
 */
package paywall.view2

import app.presentation.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface PayWallView : BaseView{

    @Skip
    fun showPayWallType(payWallType: String)

    @Skip
    fun setAssistantMode(isAssistant: Boolean)

    /**
     * AddToEndSingle keeps only the latest call and replays it when the view attaches.
     */
    @AddToEndSingle
    fun showPayWallDialog()
}
