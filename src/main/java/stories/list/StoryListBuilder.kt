/*
 * Builds the ordered list of feed items for one story screen, shaped by the story source given at
 * construction. buildItems may start with a symptoms item for today or past dates. It then adds
 * either loading placeholders, or the mapped stories (or an error item) together with a header
 * item whose position depends on the source. mapStories turns each story into its matching item
 * and rejects any story type it does not know.
 */
package stories.list

import notes.Note
import feed.FeedItem
import feed.FeedItem as PreviewItem
import entity.ConceptionStory
import entity.ContentStory
import entity.CycleStory
import entity.DueDateStory
import entity.ProductivityStory
import entity.SexDriveStoryEntity
import entity.Story
import entity.StoryPreview
import org.threeten.bp.LocalDate
import story.StorySource

class StoryListBuilder(private val storySource: StorySource) {

    fun buildItems(
        date: LocalDate,
        notes: List<Note>,
        stories: List<Story>,
        isLoading: Boolean,
        isFailedToLoad: Boolean
    ): List<PreviewItem> {
        val previewItems = arrayListOf<PreviewItem>()

        // Selfcare sources get an extra loading placeholder but no trailing header item.
        val isSelfcareSource = storySource in arrayOf(
            StorySource.SELFCARE,
            StorySource.SELFCARE_TOOLS,
            StorySource.SELFCARE_TESTS
        )

        // This is an exhaustive when with no else branch, so a new source value will not compile
        // until it is placed in one of these branches.
        val showNotes = when (storySource) {
            StorySource.DAYINFO -> true
            StorySource.DAYINFO_CALENDAR,
            StorySource.SELFCARE,
            StorySource.SELFCARE_TESTS,
            StorySource.SELFCARE_TOOLS -> false
        }

        //add a notes item
        if (!isFutureDate(date) && showNotes) {
            // The ask option is shown only when the date is today; past dates get the notes item
            // without it.
            val item = FeedItem.SymptomsItem(notes, showAskOption = date == LocalDate.now())
            previewItems.add(item)
        }

        if (isLoading) {
            val loadingItem = FeedItem.LoadingItem
            // Three placeholders stand in for the stories while loading; a selfcare source ends up
            // with four.
            previewItems.addAll(arrayOf(loadingItem, loadingItem, loadingItem).toList())

            //add a bottom item
            if (isSelfcareSource) {
                previewItems.add(loadingItem)
            }
        } else {

            // Stories are mapped even when loading failed, so an unsupported story type throws
            // before the error item is chosen.
            val storyItems = mapStories(stories)
            val headerItem = FeedItem.SelfcareHeaderItem

            //show header item
            if (storySource == StorySource.SELFCARE) {
                previewItems.add(headerItem)
            }

            //selfcare error
            if (isFailedToLoad) {
                previewItems.add(FeedItem.ErrorItem)
            } else {
                //add stories items
                previewItems.addAll(storyItems)
            }

            //add a bottom item
            if (!isSelfcareSource) {
                // Non-selfcare sources get the same header item appended last; for example,
                // DAYINFO for today with two stories gives the symptoms item, the two story items,
                // then this header.
                previewItems.add(headerItem)
            }
        }

        return previewItems
    }

    private fun mapStories(stories: List<Story>): List<PreviewItem> {
        val previewItems = arrayListOf<PreviewItem>()
        stories.forEach {
            val previewItem = when (it) {
                is ContentStory -> FeedItem.ContentItem(it)
                is DueDateStory -> FeedItem.DueDateItem(it)
                is CycleStory -> FeedItem.CycleItem(it)
                is StoryPreview -> FeedItem.UnreadStoryItem(it)
                is SexDriveStoryEntity -> FeedItem.SexDriveItem(it)
                is ConceptionStory -> FeedItem.ConceptionChanceItem(it)
                is ProductivityStory -> FeedItem.ProductivityItem(it)
                else -> {
                    // A story type not matched above stops the whole build with an exception
                    // instead of being skipped.
                    throw RuntimeException("Story instance ${it.javaClass.simpleName} is not supported in story list")
                }
            }
            previewItems.add(previewItem)
        }
        return previewItems
    }

    private fun isFutureDate(localDate: LocalDate): Boolean {
        // Compares against today in the system default zone, so today itself does not count as a
        // future date.
        return localDate.isAfter(LocalDate.now())
    }
}
