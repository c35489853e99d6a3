/*
 * Screen contract for the story player. Every command is AddToEndSingle, so after the view
 * reattaches only the latest call of each command is replayed.
 */
package analysisview

import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView
import storyitem.StoryItemEntity

interface StoryView : PaywallView {
    @AddToEndSingle
    fun showItem(item: StoryItemEntity, isAvailable: Boolean)

    @AddToEndSingle
    fun setPaused(isPaused: Boolean)

    @AddToEndSingle
    fun setPlaying(isPlaying: Boolean)

    @AddToEndSingle
    fun showTitle(title: String)
}
