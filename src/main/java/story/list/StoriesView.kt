/*
 * Moxy view contract for the story preview list.
 */
package story.list

import feed.PreviewItem
import app.common.StoryId
import story.StorySource
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.threeten.bp.LocalDate

interface StoriesView : MvpView {

    @Skip
    fun showProgress()

    /**
     * Only the latest list is replayed to a reattached view, whereas skipped commands like
     * openStory are dropped while no view is attached.
     */
    @AddToEndSingle
    fun showStories(stories: List<PreviewItem>, isSelectedDateChanged: Boolean)

    @Skip
    fun openStory(
        storyId: StoryId,
        selectedDate: LocalDate,
        isSingleMode: Boolean,
        source: StorySource
    )

    @Skip
    fun showEmptyState()
}
