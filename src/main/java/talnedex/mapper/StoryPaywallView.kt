/*
 * Extends PaywallView with story commands; showRetry uses Skip, so it reaches only an attached
 * view and is never replayed.
 */
package talnedex.mapper

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import paywall.mvp.PaywallView
import storyitem.StoryItemEntity

interface StoryPaywallView : PaywallView {
    @AddToEndSingle
    fun setEnabled(enabled: Boolean)

    @AddToEndSingle
    fun showStory(storyItemEntity: StoryItemEntity)

    @Skip
    fun showRetry()
}
