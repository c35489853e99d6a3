package story.mvp

import app.story.item.StoryItem
import paywall.mvp.PaywallView as BaseSelectionView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * A story page built in the app: its item, the full-content mode and the calendar editor it can
 * open. StoryViewState forwards each call.
 */
interface StoryView : BaseSelectionView {

    @Skip
    fun launchStandaloneCalendar()

    @AddToEndSingle
    fun showStory(story: StoryItem)

    @AddToEndSingle
    fun changeFullContentMode(fullContentMode: Boolean)
}
