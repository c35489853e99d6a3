/*
 * Serves story lists, categories and story content from a file cache and refreshes that cache from
 * a remote data source, using injected mappers to turn cached records into domain types. Fetch
 * helpers write remote results into the cache only when they differ from what is stored, and read
 * helpers map straight from the cache, so a read after a fetch sees the refreshed data.
 * Invalidation clears either the DAYINFO source or the whole cache, then broadcasts the reason on
 * a shared flow for observers to collect. Two StoryRepository interfaces are implemented, and the
 * second set of overrides delegates to the first.
 */
package com.gartavio.womancalendar.data.story

import app.content.StoryEntity as TechStory
import app.feed.FeedItem as StoryListItem
import app.common.StoryId
import app.billing.StoryCache as CycleRelatedStoryService
import app.billing.DayPosition as DayType
import app.billing.DynamicStoryParam
import app.billing.InvalidateStoryReason
import app.billing.StoryCategory as Story
import app.billing.StoryRepository
import app.billing.StorySource
import app.billing.StoryType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class StoryRepositoryImpl(
    private val remoteStoryDataSource: StoryRemoteDataSource,
    private val remoteStoryCacheService: StoryFileCache,
    private val remoteStoryCategoryMapper: RemoteStoryGroupMapper,
    private val remoteStoryMapper: RemoteStoryMapper,
    private val remoteStoryLocalData: StoryLocalData,
    private val cycleRelatedStoryService: CycleRelatedStoryService,
    private val remoteStorySlotMapper: RemoteStoryItemMapper,
    private val remoteDynamicMapper: StoryMapper
) : StoryRepository, story.StoryRepository {

    /**
     * With replay 0, a collector that subscribes late misses earlier reasons. The buffer capacity
     * of Int.MAX_VALUE lets tryEmit buffer for slow collectors instead of failing.
     */
    private val invalidationFlow = MutableSharedFlow<InvalidateStoryReason>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Exposed as a read-only SharedFlow so outside code cannot emit.
     */
    private val invalidations: SharedFlow<InvalidateStoryReason> = invalidationFlow

    private suspend fun getCachedCategoryStories(): List<Story> {
        return remoteStoryCacheService.getAllStories()
            .map { remoteStoryCategoryMapper.map(it) }
    }

    // The cache is only rewritten when the remote data differs from it
    private suspend fun fetchAllRemoteWithCache(yearOfBirth: Int) {
        val stories = remoteStoryDataSource.fetchStoriesByYear(yearOfBirth)
        // An empty remote list leaves the stored stories untouched. The comparison uses list
        // equality, so the cache is rewritten only if some element differs.
        if (stories.isNotEmpty() && stories != remoteStoryCacheService.getAllStories()) {
            remoteStoryCacheService.saveAllStories(stories)
        }
    }

    private suspend fun getCachedStories(
        source: StorySource,
        dayType: DayType,
        isViewerCache: Boolean
    ): List<StoryListItem> {
        val stories = remoteStoryCacheService.getStories(source, dayType)
        // The viewer copy is what the parameterless getStories() reads back later.
        if (isViewerCache) remoteStoryCacheService.saveViewerStories(stories)
        return stories.map { remoteStorySlotMapper.map(it) }
    }

    private suspend fun fetchRemoteWithCache(dynamicStoryParam: DynamicStoryParam) {
        // The request comes from the mapper, but the cache slice is keyed only by source and
        // dayType. Unlike the year-of-birth fetch, an empty result is written here too when it
        // differs from the cached slice.
        val request = remoteDynamicMapper.map(dynamicStoryParam)
        val stories = remoteStoryDataSource.fetchStories(request)
        if (remoteStoryCacheService.getStories(dynamicStoryParam.source, dynamicStoryParam.dayType) != stories) {
            remoteStoryCacheService.saveStories(stories, dynamicStoryParam.source, dynamicStoryParam.dayType)
        }
    }

    private suspend fun getCachedContentStories(uuids: List<String>): List<TechStory> {
        return remoteStoryCacheService.getStoriesByUuids(uuids)
            .map { remoteStoryMapper.map(it) }
    }

    private suspend fun fetchUUIDsRemoteWithCache(uuids: List<String>) {
        val stories = remoteStoryDataSource.fetchStoriesByUuids(uuids)
        // The fetched records are merged into the cache rather than replacing it, and only when
        // they differ from the cached entries for the same uuids.
        if (stories != remoteStoryCacheService.getStoriesByUuids(uuids)) remoteStoryCacheService.mergeUuids(stories)
    }

    /**
     * Reads the cache; a slice that is not cached yet (isSyncNeeded), as for a viewer opened before
     * the list fetched its stories, is fetched first with the source's default params.
     */
    suspend fun syncStories(
        source: StorySource,
        dayType: DayType,
        isViewerCache: Boolean
    ): List<StoryListItem> {
        if (isSyncNeeded(source, dayType)) {
            // create(source) supplies the defaults, and copy overrides only dayType so the fetch
            // lands in the slice that is read next.
            fetchRemoteWithCache(DynamicStoryParam.create(source).copy(dayType = dayType))
        }
        return getCachedStories(source, dayType, isViewerCache)
    }

    override suspend fun getStories(): List<StoryListItem> {
        return remoteStoryCacheService.getViewerStories().map { remoteStorySlotMapper.map(it) }
    }

    override fun invalidate(invalidateStoryReason: InvalidateStoryReason) {
        // A reason with isCacheKeep skips clearing but is still emitted below.
        if (!invalidateStoryReason.isCacheKeep)
            when (invalidateStoryReason) {
                InvalidateStoryReason.SYMPTOMS_CHANGED -> remoteStoryCacheService.clearSource(StorySource.DAYINFO)
                else -> remoteStoryCacheService.clearAll()
            }
        // The emit comes after the clear, so an observer that reloads on the reason finds the
        // cache already cleared.
        invalidationFlow.tryEmit(invalidateStoryReason)
    }

    fun isSyncNeeded(source: StorySource, dayType: DayType): Boolean {
        return remoteStoryCacheService.isCacheEmpty(source, dayType)
    }

    override suspend fun loadByYearOfBirth(yearOfBirth: Int) {
        fetchAllRemoteWithCache(yearOfBirth)
    }

    override suspend fun markAsRead(storyId: StoryId) {
        // The order is: local read mark, then the remote view record, then the READ invalidation,
        // which clears nothing if READ keeps the cache.
        remoteStoryLocalData.markRead(storyId)
        remoteStoryDataSource.recordStoryView(storyId.toString())
        invalidate(InvalidateStoryReason.READ)
    }

    override suspend fun getDraftStories(): List<Story> {
        return getCachedCategoryStories()
    }

    override suspend fun getStoriesByUuids(uuids: List<String>): List<TechStory> {
        return getCachedContentStories(uuids)
    }

    override fun observeInvalidation(): Flow<InvalidateStoryReason> {
        return invalidations
    }

    override suspend fun saveDynamicStory(dynamicStoryParam: DynamicStoryParam) {
        fetchRemoteWithCache(dynamicStoryParam)
    }

    override suspend fun deleteStories(uuids: List<String>) {
        fetchUUIDsRemoteWithCache(uuids)
    }

    override suspend fun updateStoryType(storyId: StoryId, type: StoryType) {
        // The READ invalidation also fires when the story type changes, so observers reload the
        // same way as after a read.
        cycleRelatedStoryService.saveStory(storyId, type)
        invalidate(InvalidateStoryReason.READ)
    }

    override suspend fun clearStories() {
        remoteStoryCacheService.clearAll(true)
    }

    // The members the two StoryRepository interfaces name under other names or types, each
    // answered by a method above. story.StorySource maps by entry name.
    // The file cache reads its files on demand, so there is nothing to load ahead.
    override suspend fun preloadStories() {}

    override fun canShow(source: StorySource, dayType: DayType): Boolean = isSyncNeeded(source, dayType)

    override suspend fun readStory(storyId: StoryId) = markAsRead(storyId)

    override suspend fun updateDynamicStoryParam(dynamicStoryParam: DynamicStoryParam) = saveDynamicStory(dynamicStoryParam)

    override suspend fun getCategories(): List<Story> = getDraftStories()

    override suspend fun loadStories(uuids: List<String>) = deleteStories(uuids)

    override suspend fun getStoriesByUUIDs(uuids: List<String>): List<TechStory> = getStoriesByUuids(uuids)

    override suspend fun saveYearOfBirth(yearOfBirth: Int) = loadByYearOfBirth(yearOfBirth)

    /**
     * Every read of the property returns the same shared flow, so all collectors see the same
     * emissions.
     */
    override val storiesCacheInvalidates: Flow<InvalidateStoryReason> get() = observeInvalidation()

    override suspend fun getFeedItems(): List<StoryListItem> = getStories()

    override suspend fun getStories(source: StorySource, dayType: DayType, isViewerCache: Boolean): List<StoryListItem> =
        syncStories(source, dayType, isViewerCache)

    /**
     * Enum valueOf throws IllegalArgumentException if story.StorySource has an entry whose name
     * does not match any StorySource entry.
     */
    override suspend fun syncStories(source: story.StorySource, dayType: DayType, isViewerCache: Boolean): List<StoryListItem> =
        syncStories(StorySource.valueOf(source.name), dayType, isViewerCache)

    override fun isSyncNeeded(source: story.StorySource, dayType: DayType): Boolean =
        isSyncNeeded(StorySource.valueOf(source.name), dayType)

    override suspend fun updateStory(storyId: StoryId?, type: StoryType) {
        // A null storyId does nothing, and no invalidation is emitted.
        storyId?.let { updateStoryType(it, type) }
    }
}
