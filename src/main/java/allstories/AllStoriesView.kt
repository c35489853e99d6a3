/*
 * The all-stories view: the latest loading state and story list are replayed, while opening a
 * story never is.
 */
package allstories

import app.billing.StoryCategory
import app.common.StoryId
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface AllStoriesView : MvpView {

    @Skip
    fun openStory(storyId: StoryId)

    @AddToEndSingle
    fun showLoading(isLoading: Boolean, isFailed: Boolean)

    @AddToEndSingle
    fun showStories(stories: List<StoryCategory>)
}
