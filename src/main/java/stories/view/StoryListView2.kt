/*
 * Defines the commands a story list presenter sends to its Moxy view; only the story list is kept
 * for replay, and the other commands are dropped while no view is attached.
 */
package stories.view

import app.common.StoryId
import app.feed.items.FeedItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate
import app.billing.StorySource

interface StoryListView2 : MvpView {
    @AddToEndSingle
    fun showStories(
        stories: List<FeedItem>,
        isSelectedDateChanged: Boolean
    )

    @Skip
    fun showStoriesLoading()

    @Skip
    fun openStory(
        storyId: StoryId?,
        selectedDate: LocalDate,
        isSingleMode: Boolean,
        source: StorySource?
    )

    @Skip
    fun showEmptyStories()
}
