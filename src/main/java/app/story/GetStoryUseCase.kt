/*
 * Resolves a StoryRef to one StoryEntity by searching several story lookups in a fixed order.
 * Widget refs match by insight type for their date. Other refs match by id, searching in this
 * order: the cached viewer list for a date (today if none), the fetched lists of every
 * StorySource, all story categories, and a UUID lookup. Each lookup passes an empty list as its
 * default, and the first match found wins.
 */
package app.story

import app.billing.StoryCategory
import app.billing.StoryRef
import app.billing.StorySource
import app.common.StoryId
import app.content.StoryEntity
import app.content.TypedContentItem
import app.feed.InsightType
import org.threeten.bp.LocalDate
import usecase.CoroutineUseCase

class GetStoryUseCase(
    private val getStoriesUseCase: StoryListUseCase,
    private val getAllStoriesUseCase: GetStoriesUseCase,
    private val getStoriesByUUIDsUseCase: GetStoriesByUUIDsUseCase
) : CoroutineUseCase<StoryRef, StoryEntity>() {

    private suspend fun findInAllStories(id: StoryId): List<StoryEntity> {
        val allStories: List<StoryCategory> = getAllStoriesUseCase.executeOrDefault(null, listOf())
        // A story listed in two categories appears twice in the result, once per category.
        return allStories
            .filter { storyCategory -> storyCategory.stories.any { it.id == id } }
            .flatMap { it.stories.filter { story -> story.id == id } }
    }

    /**
     * Fetches every StorySource in enum order only when the cached list has no TypedContentItem of
     * this type, and concatenates those results.
     */
    private suspend fun findInStorySourcesByType(type: InsightType, date: LocalDate): List<StoryEntity> {
        val storyEntities = getStoriesUseCase.executeOrDefault(StoryListUseCase.StoryRequest.ViewerCached(date), listOf())
        val insights: List<StoryEntity> =
            storyEntities.filterIsInstance<TypedContentItem>().filter { it.type == type }
        return if (insights.isNotEmpty())
            insights
        else {
            StorySource.entries.flatMap { storySource ->
                getStoriesUseCase.executeOrDefault(
                    StoryListUseCase.StoryRequest.Fetch(storySource, date),
                    listOf()
                )
            }.filterIsInstance<TypedContentItem>().filter { it.type == type }
        }
    }

    /**
     * Uses the same cached-then-fetch fallback as the type search, but matches any StoryEntity by
     * id.
     */
    private suspend fun findInStorySourcesById(id: StoryId, date: LocalDate): List<StoryEntity> {
        val storyEntities = getStoriesUseCase.executeOrDefault(StoryListUseCase.StoryRequest.ViewerCached(date), listOf())
        val storyEntitiesById: List<StoryEntity> =
            storyEntities.filter { it.id == id }
        return if (storyEntitiesById.isNotEmpty())
            storyEntitiesById
        else {
            StorySource.entries.flatMap { storySource ->
                getStoriesUseCase.executeOrDefault(
                    StoryListUseCase.StoryRequest.Fetch(storySource, date),
                    listOf()
                )
            }.filter { it.id == id }
        }
    }

    private suspend fun findInUUIDStories(id: StoryId): List<StoryEntity> {
        // Looks up a single UUID, the id's string form, and filters the results by id again.
        val stories = getStoriesByUUIDsUseCase.executeOrDefault(listOf(id.toString()), listOf())
        return stories.filter { it.id == id }
    }

    override suspend fun buildUseCase(param: StoryRef): StoryEntity = when (param) {
        is StoryRef.Widget -> {
            val (type, date) = param
            // Throws NoSuchElementException if neither the cache nor any source has an item of
            // this type.
            findInStorySourcesByType(type, date).first()
        }
        is StoryRef.BaseStoryRef -> {
            val id = param.id
            val date = if (param is StoryRef.BaseStoryRef.WithDate) param.date else LocalDate.now()
            // All three searches run before first() chooses, so the later lookups are queried even
            // when the cached search already matched. List order sets priority, and first() throws
            // if all three come back empty.
            listOf(
                findInStorySourcesById(id, date),
                findInAllStories(id),
                findInUUIDStories(id)
            ).flatten().first()
        }
    }

}
