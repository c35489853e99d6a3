/*
 * Moxy view for the story list: the loading and list commands keep only their latest call for
 * replay, while openStory is not kept for a view that attaches later.
 */
package app.story.view3

import app.billing.StoryCategory
import app.common.StoryId
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface StoryView : MvpView {
    @AddToEndSingle
    fun manageLoadingState(isLoading: Boolean, isFailed: Boolean = false)

    @AddToEndSingle
    fun showStories(stories: List<StoryCategory>)

    @Skip
    fun openStory(storyId: StoryId)
}
