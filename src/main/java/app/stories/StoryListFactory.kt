/*
 * Assembles the feed list for one day: an optional symptoms item, then either loading placeholders
 * or the day's stories, plus an "all" item. The story source decides whether symptoms can be
 * logged and whether the all item goes before or after the stories. The constructor flags set the
 * personal badge on content items and, for calendar day info, turn off symptom logging when the
 * experiment is on.
 */
package app.stories

import app.billing.StorySource
import app.content.ConceptionChanceStoryEntity
import app.content.ContentStoryEntity
import app.content.NorsaVanEntity
import app.content.DueDateStoryEntity
import app.content.NoCyclesStoryEntity
import app.content.SexDriveEntity
import app.content.StoryEntity
import app.feed.items.FeedItem
import app.feed.items.FeedItem.AllItem
import app.feed.items.FeedItem.ConceptionChanceItem
import app.feed.items.FeedItem.ContentItem
import app.feed.items.FeedItem.CycleItem
import app.feed.items.FeedItem.DueDateItem
import app.feed.items.FeedItem.LoadingItem
import app.feed.items.FeedItem.NoCyclesItem
import app.feed.items.FeedItem.OfflineItem
import app.feed.items.FeedItem.SexDriveItem
import app.feed.items.FeedItem.SymptomsItem
import notes.Note
import org.threeten.bp.LocalDate

class StoryListFactory(
    private val isPersonalBadgeAvailable: Boolean,
    private val hasNoLogSymptomsExperiment: Boolean,
    private val storySource: StorySource
) {

    /**
     * Strictly after today, so today itself does not count as future.
     */
    private fun isFutureDate(date: LocalDate): Boolean {
        return date.isAfter(LocalDate.now())
    }

    private fun mapStories(stories: List<StoryEntity>): List<FeedItem> {
        val list = ArrayList<FeedItem>(stories.size)
        stories.forEach {
            // Any story type not listed here throws RuntimeException, so a new story entity needs
            // its own branch.
            val feedItem = when (it) {
                is ContentStoryEntity -> ContentItem(it, isPersonalBadgeAvailable)
                is DueDateStoryEntity -> DueDateItem(it)
                is NorsaVanEntity -> CycleItem(it)
                is SexDriveEntity -> SexDriveItem(it)
                is NoCyclesStoryEntity -> NoCyclesItem(it)
                is ConceptionChanceStoryEntity -> ConceptionChanceItem(it)

                else -> throw RuntimeException("Story instance ${it::class.java.simpleName} is not supported in story list")
            }

            list.add(feedItem)
        }

        return list
    }

    /**
     * Builds feed items: the symptoms item, loading placeholders or the mapped stories,
     * and the "all" item placed according to the story source.
     */
    fun buildStoryList(
        date: LocalDate,
        notes: List<Note>,
        stories: List<StoryEntity>,
        isLoading: Boolean,
        isFailedToLoad: Boolean
    ): List<FeedItem> {

        val list = ArrayList<FeedItem>()

        // For example, DAYINFO_CALENDAR with the experiment on gives false, so no symptoms item is
        // added.
        val isLogSymptomsEnabled = when (storySource) {
            StorySource.SELFCARE -> false
            StorySource.DAYINFO_CALENDAR -> !hasNoLogSymptomsExperiment
            StorySource.DAYINFO -> true
        }

        // The symptoms item appears only for today or a past date; its flag is true only when the
        // date is today.
        if (!isFutureDate(date) && isLogSymptomsEnabled) {
            list.add(SymptomsItem(notes, date == LocalDate.now()))
        }

        // While loading, stories and the failure flag are ignored: three placeholders, or four for
        // SELFCARE, and no all item.
        if (isLoading) {
            val loadingItems = listOf(
                LoadingItem, LoadingItem, LoadingItem
            )
            list.addAll(loadingItems)
            if (storySource == StorySource.SELFCARE) list.add(LoadingItem)
            return list
        }

        val storyItems = mapStories(stories)

        // SELFCARE puts the all item before the stories or offline item; other sources add it
        // last, as below.
        if (storySource == StorySource.SELFCARE) list.add(AllItem)

        // On failure the offline item replaces the stories, but they are still mapped above, so an
        // unsupported story throws even then.
        if (isFailedToLoad) {
            list.add(OfflineItem)
        } else {
            list.addAll(storyItems)
        }

        // For example, DAYINFO with two stories for a past date gives the symptoms item, the two
        // stories, then the all item.
        if (storySource != StorySource.SELFCARE) list.add(AllItem)

        return list
    }
}
