/*
 * Turns the repository's story entries for a selected date into a finished list of stories. A
 * Fetch request syncs entries through the repository, and a ViewerCached request reads the stored
 * ones. Each entry is either a ready story or a widget placeholder. A placeholder's category picks
 * one of five story use cases, and each is called with the selected date and the entry's free
 * flag. Entries that yield null are dropped, and the rest keep the repository's order.
 */
package app.story

import stories.ConceptionStory
import stories.CycleStory
import stories.DueDateStory
import stories.SexDriveStoryEntity
import stories.Story
import stories.StoryPreview
import app.feed.FeedItem as StoryEntry
import app.feed.InsightType as StoryCategory
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate
import app.billing.DayPosition as DayType
import story.StoryRepository
import story.StorySource
import app.story.CycleChanceStoryUseCase as ConceptionChanceStoryUseCase
import app.story.CycleInfoStoryUseCase as NorsaVanUseCase
import app.story.GetCycleTalneDexUseCase as SexDriveUseCase
import app.story.GetNoCyclesStoryUseCase as NoCyclesStoryUseCase

class FetchStoriesUseCase2(
    private val storyRepository: StoryRepository,
    private val getNorsaVanUseCase: NorsaVanUseCase,
    private val getDueDateStoryUseCase: DueDateStoryUseCase,
    private val getSexDriveUseCase: SexDriveUseCase,
    private val getNoCyclesStoryUseCase: NoCyclesStoryUseCase,
    private val getConceptionChanceStoryUseCase: ConceptionChanceStoryUseCase,
) : SuspendUseCase<FetchStoriesUseCase2.Request2, List<Story>>() {

    /**
     * Both variants carry selectedDate because widget entries are built for that date whichever
     * repository path produced them.
     */
    sealed class Request2(open val selectedDate: LocalDate) {

        data class ViewerCached(
            override val selectedDate: LocalDate
        ) : Request2(selectedDate)

        /**
         * The selectedDate default is LocalDate.now() at construction, so a Fetch built without a
         * date uses the current day.
         */
        data class Fetch(
            val source: StorySource,
            override val selectedDate: LocalDate = LocalDate.now(),
            val isViewerCache: Boolean = false,
        ) : Request2(selectedDate)
    }

    /**
     * The Fetch path derives the day type from the selected date, so syncing and widget building
     * refer to the same day.
     */
    override suspend fun buildUseCase(param: Request2): List<Story> {
        val pendingStories = when (param) {
            is Request2.Fetch -> storyRepository.syncStories(
                source = param.source,
                dayType = DayType.fromDate(param.selectedDate),
                isViewerCache = param.isViewerCache
            )
            is Request2.ViewerCached -> storyRepository.getStories()
        }

        // Ready entries are used as they are, pending ones are built by the use case of their category
        return buildList {
            // A null list from the repository gives an empty result instead of failing.
            for (pendingStory in pendingStories.orEmpty()) {
                // For example, entries [Story A, Widget CYCLE_DAY giving null, Widget DUE_DATE
                // giving B] produce [A, B].
                val story = when (pendingStory) {
                    is StoryEntry.Widget -> fetchStory(
                        date = param.selectedDate,
                        type = pendingStory.type,
                        isFree = pendingStory.isFree
                    )
                    is StoryEntry.Story -> pendingStory.storyEntity
                }
                // Null stories are skipped so the result holds no nulls.
                if (story != null) {
                    this.add(story)
                }
            }
        }
    }

    /**
     * The when is exhaustive over every category and null, so a new category will not compile
     * until it gets a branch here.
     */
    private suspend fun fetchStory(
        date: LocalDate,
        type: StoryCategory?,
        isFree: Boolean
    ): Story? {
        // A missing category builds nothing, so such pending entries never reach the result.
        return when(type) {
            StoryCategory.PREGNANCY_CHANCE -> fetchConceptionChanceStory(date, isFree)
            StoryCategory.CYCLE_DAY -> fetchNorsaVan(date, isFree)
            StoryCategory.DUE_DATE -> fetchDueDateStory(date, isFree)
            StoryCategory.SEX_DRIVE -> fetchSexDrive(date, isFree)
            StoryCategory.NO_CYCLES -> fetchNoCyclesStory(date, isFree)
            null -> null
        }
    }

    private suspend fun fetchConceptionChanceStory(date: LocalDate, isFree: Boolean): ConceptionStory? {
        return getConceptionChanceStoryUseCase.execute(
            ConceptionChanceStoryUseCase.Param(date, isFree)
        )
    }

    private suspend fun fetchNorsaVan(date: LocalDate, isFree: Boolean): CycleStory? {
        return getNorsaVanUseCase.execute(
            NorsaVanUseCase.Param(date, isFree)
        )
    }

    private suspend fun fetchDueDateStory(date: LocalDate, isFree: Boolean): DueDateStory? {
        return getDueDateStoryUseCase.execute(
            DueDateStoryUseCase.Param(date, isFree)
        )
    }

    private suspend fun fetchSexDrive(date: LocalDate, isFree: Boolean): SexDriveStoryEntity? {
        return getSexDriveUseCase.execute(
            SexDriveUseCase.Param(date, isFree)
        )
    }

    /**
     * This returns a non-null StoryPreview, so a NO_CYCLES widget always adds a story to the
     * result.
     */
    private suspend fun fetchNoCyclesStory(date: LocalDate, isFree: Boolean): StoryPreview {
        return getNoCyclesStoryUseCase.execute(
            NoCyclesStoryUseCase.Param(date, isFree)
        )
    }
}
