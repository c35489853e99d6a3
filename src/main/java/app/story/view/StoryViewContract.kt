/*
 * Declares the commands a story screen receives, and each one keeps only its latest call in the
 * view state, so it is replayed when the view reattaches.
 */
package app.story.view

import app.story.item.StoryItem
import paywall.mvp.PaywallView as BaseSelectionView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface StoryViewContract : BaseSelectionView {

    @AddToEndSingle
    fun showStory(storyItem: StoryItem)

    @AddToEndSingle
    fun setStoriesEnabled(enabled: Boolean)

}
