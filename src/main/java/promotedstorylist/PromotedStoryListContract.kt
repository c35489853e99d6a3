/*
 * View contract for the promoted story list. List setup and contents are kept and replayed to a
 * reattached view, while opening a story or a paywall runs only once.
 */
package promotedstorylist

import app.common.StoryId
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import storymodel.PromotedStory

/**
 * The promoted story list as PromotedStoryListPresenter drives it.
 */
interface PromotedStoryListContract : MvpView {

    @AddToEndSingle
    fun setupRecyclerView()

    @AddToEndSingle
    fun showStories(stories: List<PromotedStory>)

    @OneExecution
    fun openStory(storyId: StoryId)

    @OneExecution
    fun openPayWall(payWallType: String)
}
