/*
 * Builds the list of story entities shown for a selected date. A ViewerCached request reads the
 * repository's feed items. A Fetch request asks for stories from a source at a DayPosition derived
 * from its date. Story feed items pass through unchanged. Each widget item is resolved by its
 * insight type through one of the injected story use cases, and widgets that come back null are
 * dropped. The result keeps feed order but can be shorter than the feed.
 */
package app.story

import app.billing.DayPosition
import app.billing.StoryRepository
import app.billing.StorySource
import app.content.ConceptionChanceStoryEntity
import app.content.NorsaVanEntity
import app.content.DueDateStoryEntity
import app.content.NoCyclesStoryEntity
import app.content.SexDriveEntity
import app.content.StoryEntity
import app.feed.FeedItem
import app.feed.InsightType
import app.story.CycleChanceStoryUseCase as ConceptionChanceStoryUseCase
import app.story.CycleInfoStoryUseCase as NorsaVanUseCase
import app.story.GetCycleTalneDexUseCase as SexDriveUseCase
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

/**
 * Loads feed items from the story repository and turns them into stories.
 */
class StoryListUseCase(
    private val storyRepository: StoryRepository,
    private val getNorsaVanUseCase: NorsaVanUseCase,
    private val getDueDateStoryUseCase: DueDateStoryUseCase,
    private val getSexDriveUseCase: SexDriveUseCase,
    private val getNoCyclesStoryUseCase: GetNoCyclesStoryUseCase,
    private val getConceptionChanceStoryUseCase: ConceptionChanceStoryUseCase
) : CoroutineUseCase<StoryListUseCase.StoryRequest, List<StoryEntity>>() {

    override suspend fun execute(param: StoryRequest): List<StoryEntity> {

        // Every request that is not Fetch, here only ViewerCached, takes the argument-free
        // getFeedItems path; only Fetch supplies a source, a day position and the isViewerCache
        // flag.
        val feedItems = if (param !is StoryRequest.Fetch) {
            storyRepository.getFeedItems()
        } else {
            val dayPosition = DayPosition.fromDate(param.selectedDate)
            storyRepository.getStories(param.source, dayPosition, param.isViewerCache)
        }

        // Widget items are resolved into stories by their insight type; unresolved ones are dropped
        val stories = feedItems.mapNotNull {
            // Widgets are always resolved with the request's selectedDate, even on the
            // ViewerCached path, where getFeedItems receives no date.
            when (it) {
                is FeedItem.Story -> it.storyEntity
                is FeedItem.Widget -> fetchStoryOfType(param.selectedDate, it.type, it.isFree)
            }
        }

        return stories
    }

    /**
     * Both variants carry selectedDate because widget resolution needs a date in either case.
     */
    sealed class StoryRequest(
        open val selectedDate: LocalDate
    ) {
        data class ViewerCached(override val selectedDate: LocalDate) : StoryRequest(selectedDate)

        /**
         * When omitted, selectedDate is taken as today at the moment the request is built, and
         * isViewerCache is false.
         */
        data class Fetch(
            val source: StorySource,
            override val selectedDate: LocalDate = LocalDate.now(),
            val isViewerCache: Boolean = false
        ) : StoryRequest(selectedDate)
    }

    /**
     * Each helper wraps the date and free flag in its use case's Param and passes null as the
     * default to executeOrDefault, so an unresolved widget yields null, which mapNotNull in
     * execute drops.
     */
    private suspend fun fetchConceptionChanceStory(date: LocalDate, isFree: Boolean): ConceptionChanceStoryEntity? =
        getConceptionChanceStoryUseCase.executeOrDefault(ConceptionChanceStoryUseCase.Param(date, isFree), null)

    private suspend fun fetchNorsaVan(date: LocalDate, isFree: Boolean): NorsaVanEntity? =
        getNorsaVanUseCase.executeOrDefault(NorsaVanUseCase.Param(date, isFree), null)

    private suspend fun fetchDueDateStory(date: LocalDate, isFree: Boolean): DueDateStoryEntity? =
        getDueDateStoryUseCase.executeOrDefault(DueDateStoryUseCase.Param(date, isFree), null)

    /**
     * Only one argument is passed here, so the default comes from this use case's own
     * executeOrDefault signature rather than an explicit null.
     */
    private suspend fun fetchNoCyclesStory(date: LocalDate, isFree: Boolean): NoCyclesStoryEntity? =
        getNoCyclesStoryUseCase.executeOrDefault(GetNoCyclesStoryUseCase.Param(date, isFree))

    private suspend fun fetchSexDrive(date: LocalDate, isFree: Boolean): SexDriveEntity? =
        getSexDriveUseCase.executeOrDefault(SexDriveUseCase.Param(date, isFree), null)

    /**
     * Each InsightType maps to exactly one helper, for example CYCLE_DAY to fetchNorsaVan; a
     * widget with a null type resolves to null and is dropped.
     */
    private suspend fun fetchStoryOfType(date: LocalDate, type: InsightType?, isFree: Boolean): StoryEntity? =
        when (type) {
            InsightType.CYCLE_DAY -> fetchNorsaVan(date, isFree)
            InsightType.PREGNANCY_CHANCE -> fetchConceptionChanceStory(date, isFree)
            InsightType.DUE_DATE -> fetchDueDateStory(date, isFree)
            InsightType.SEX_DRIVE -> fetchSexDrive(date, isFree)
            InsightType.NO_CYCLES -> fetchNoCyclesStory(date, isFree)
            null -> null
        }
}
