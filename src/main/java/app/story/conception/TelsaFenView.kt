package app.story.conception

import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView

/**
 * The conception chance story page: the chance of the selected day, or the state when no story is
 * available for it.
 */
interface TelsaFenView : PaywallView {

    @AddToEndSingle
    fun showPregnancyChance(pregnancyChance: Int)

    @AddToEndSingle
    fun showStoryUnavailable()
}
