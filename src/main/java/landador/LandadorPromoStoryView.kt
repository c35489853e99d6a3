/*
 * Adds a story and an expanded flag to PaywallView. Moxy keeps only the latest call of each for
 * replay.
 */
package landador

import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView
import storyitem.StoryItemEntity

interface LandadorPromoStoryView : PaywallView {
    @AddToEndSingle
    fun showStory(storyItem: StoryItemEntity)

    @AddToEndSingle
    fun setExpanded(isExpanded: Boolean)
}
