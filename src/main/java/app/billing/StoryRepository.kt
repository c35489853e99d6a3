/*
 * Declares the story data operations: preloading, loading and looking up stories by UUID, listing
 * categories and feed items, marking stories read or updated, and invalidating with a reason, with
 * invalidation reasons also exposed as a Flow. Several suspend methods declare
 * FileNotFoundException and SyncFailedException with @Throws.
 */
package app.billing

import app.common.StoryId
import app.content.StoryEntity
import app.feed.FeedItem
import kotlinx.coroutines.flow.Flow
import java.io.FileNotFoundException
import java.io.SyncFailedException

interface StoryRepository {

    suspend fun preloadStories()

    fun canShow(source: StorySource, dayType: DayPosition): Boolean

    fun invalidate(invalidateStoryReason: InvalidateStoryReason)

    suspend fun readStory(storyId: StoryId)

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun updateDynamicStoryParam(dynamicStoryParam: DynamicStoryParam)

    suspend fun getCategories(): List<StoryCategory>

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun loadStories(uuids: List<String>)

    suspend fun getStoriesByUUIDs(uuids: List<String>): List<StoryEntity>

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun saveYearOfBirth(yearOfBirth: Int)

    val storiesCacheInvalidates: Flow<InvalidateStoryReason>

    suspend fun getFeedItems (): List<FeedItem>

    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun getStories(
        source: StorySource,
        dayType: DayPosition,
        isViewerCache: Boolean
    ): List<FeedItem>

    suspend fun updateStory(storyId: StoryId?, type: StoryType)

    suspend fun clearStories()
}
