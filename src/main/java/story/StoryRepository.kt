/*
 * Declares storage and sync for stories: syncing from a StorySource for a day position, reading
 * cached lists or stories by uuid, tracking read state and type, deleting, and saving dynamic
 * stories. Reads return nullable lists. Invalidation is pushed through invalidate and observed as
 * a Flow of reasons. The Throws annotations expose FileNotFoundException and SyncFailedException
 * to Java callers as checked exceptions on the sync, delete, load and save calls.
 */
package story

import kotlinx.coroutines.flow.Flow
import app.common.StoryId
import app.billing.InvalidateStoryReason
import app.billing.StoryType
import app.billing.DayPosition as DayType
import app.billing.DynamicStoryParam
import app.billing.StoryCategory as DraftStory
import app.content.StoryEntity as Story
import app.feed.FeedItem as StoryListItem
import java.io.FileNotFoundException
import java.io.SyncFailedException

interface StoryRepository {
    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun syncStories(source: StorySource, dayType: DayType, isViewerCache: Boolean): List<StoryListItem>?
    suspend fun getStories(): List<StoryListItem>?
    suspend fun getStoriesByUuids(uuids: List<String>): List<Story>?
    fun isSyncNeeded(source: StorySource, dayType: DayType): Boolean
    fun observeInvalidation(): Flow<InvalidateStoryReason>
    fun invalidate(invalidateStoryReason: InvalidateStoryReason)
    suspend fun getDraftStories(): List<DraftStory>?
    suspend fun markAsRead(storyId: StoryId)
    suspend fun updateStoryType(storyId: StoryId, type: StoryType)
    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun deleteStories(uuids: List<String>)
    suspend fun clearStories()
    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun loadByYearOfBirth(yearOfBirth: Int)
    @Throws(FileNotFoundException::class, SyncFailedException::class)
    suspend fun saveDynamicStory(dynamicStoryParam: DynamicStoryParam)
}
