/*
 * Story screen contract on top of PaywallView: the story and full-content mode are replayed to
 * reattached views, while link openings are dropped.
 */
package contentstory

import app.content.ContentItemEntity
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import paywall.mvp.PaywallView

interface ContentStoryView : PaywallView {
    @AddToEndSingle
    fun showStory(storyItem: ContentItemEntity, backgroundColor: String)

    @AddToEndSingle
    fun setFullContentMode(enabled: Boolean)

    @Skip
    fun openLink(link: String)
}
