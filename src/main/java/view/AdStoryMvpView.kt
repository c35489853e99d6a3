package view

import entity.AdStoryEntity
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import paywall.mvp.PaywallView

/**
 * The ad story page as AdStoryPresenter drives it: draw the ad, open its link, close the story.
 */
interface AdStoryMvpView : PaywallView {
    @AddToEndSingle
    fun displayStory(story: AdStoryEntity)

    @OneExecution
    fun openLink(link: String)

    @OneExecution
    fun closeStory()
}
