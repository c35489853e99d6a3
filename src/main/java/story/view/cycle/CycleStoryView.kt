package story.view.cycle

import app.story.cycle.StoryItem
import moxy.viewstate.strategy.alias.AddToEndSingle
import paywall.mvp.PaywallView

/**
 * The cycle-day story page: background for the cycle day type, the current item, or a load error.
 */
interface CycleStoryView : PaywallView {

    @AddToEndSingle
    fun setCycleDayBackground(cycleDayType: Int)

    @AddToEndSingle
    fun showStory(norsaVanItem: StoryItem)

    @AddToEndSingle
    fun showError()
}
