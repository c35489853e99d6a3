package com.gartavio.womancalendar.data.story

import content.TechStory
import storyitem.StoryListItem
import app.common.StoryId
import app.billing.StoryCache as CycleRelatedStoryService
import story.DayType
import story.DynamicStoryParam
import app.billing.InvalidateStoryReason
import story.Story
import story.StoryRepository
import story.StorySource
import app.billing.StoryType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class StoryRepositoryImpl(
    private val remoteStoryDataSource: RemoteStoryDataSource,
    private val remoteStoryCacheService: RemoteStoryCacheService,
    private val remoteStoryCategoryMapper: RemoteStoryCategoryMapper,
    private val remoteStoryMapper: RemoteStoryMapper,
    private val remoteStoryLocalData: StoryLocalDataSource,
    private val cycleRelatedStoryService: CycleRelatedStoryService,
    private val remoteStorySlotMapper: RemoteStorySlotMapper,
    private val remoteDynamicMapper: RemoteDynamicStoryMapper
) : StoryRepository {

    /**
     * With replay 0, a subscriber sees only reasons emitted after it subscribes. The capacity of
     * Int.MAX_VALUE means tryEmit never has to drop a value here.
     */
    private val invalidationFlow = MutableSharedFlow<InvalidateStoryReason>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is exposed read-only, so only this class can emit.
     */
    private val invalidations: SharedFlow<InvalidateStoryReason> = invalidationFlow

    /**
     * These run on construction, with warmUp called after restore.
     */
    init {
        remoteStoryLocalData.load()
        remoteStoryCacheService.restore()
        remoteStoryCacheService.warmUp()
    }

    private suspend fun getCachedCategoryStories(): List<Story> {
        return remoteStoryCacheService.getCachedCategories()
            .map { remoteStoryCategoryMapper.map(it) }
    }

    // The cache is only rewritten when the remote data differs from it
    private suspend fun fetchAllRemoteWithCache(yearOfBirth: Int) {
        val stories = remoteStoryDataSource.fetchAllRemote(yearOfBirth)
        if (stories != remoteStoryCacheService.getCachedCategories()) {
            remoteStoryCacheService.saveAll(stories)
        }
    }

    private suspend fun getCachedStories(
        source: StorySource,
        dayType: DayType,
        isViewerCache: Boolean
    ): List<StoryListItem> {
        val stories = remoteStoryCacheService.getStories(source, dayType)
        // The viewer copy gets the raw cached items, taken before they are mapped to list items.
        if (isViewerCache) remoteStoryCacheService.saveForViewer(stories)
        return stories.map { remoteStorySlotMapper.map(it) }
    }

    private suspend fun fetchRemoteWithCache(dynamicStoryParam: DynamicStoryParam) {
        val request = remoteDynamicMapper.toRequest(dynamicStoryParam)
        val stories = remoteStoryDataSource.fetchRemoteStories(request)
        // Only the slice for this source and day type is compared and replaced; other slices are
        // left as they are.
        if (remoteStoryCacheService.getStories(dynamicStoryParam.source, dynamicStoryParam.dayType) != stories) {
            remoteStoryCacheService.replaceStories(stories, dynamicStoryParam.source, dynamicStoryParam.dayType)
        }
    }

    private suspend fun getCachedContentStories(uuids: List<String>): List<TechStory> {
        return remoteStoryCacheService.getCachedStoriesByUuids(uuids)
            .map { remoteStoryMapper.map(it) }
    }

    private suspend fun fetchUUIDsRemoteWithCache(uuids: List<String>) {
        val stories = remoteStoryDataSource.fetchStoriesByUuids(uuids)
        if (stories != remoteStoryCacheService.getCachedStoriesByUuids(uuids)) remoteStoryCacheService.saveStoriesByUuids(stories)
    }

    /**
     * This reads only the cache and makes no network request.
     */
    override suspend fun syncStories(
        source: StorySource,
        dayType: DayType,
        isViewerCache: Boolean
    ): List<StoryListItem> {
        return getCachedStories(source, dayType, isViewerCache)
    }

    override suspend fun getStories(): List<StoryListItem> {
        return remoteStoryCacheService.getAllCachedStories().map { remoteStorySlotMapper.map(it) }
    }

    override fun invalidate(invalidateStoryReason: InvalidateStoryReason) {
        if (!invalidateStoryReason.isCacheInvalidating())
            when (invalidateStoryReason) {
                InvalidateStoryReason.SYMPTOMS_CHANGED -> remoteStoryCacheService.invalidate(StorySource.DAYINFO)
                else -> remoteStoryCacheService.clearAll()
            }
        // The reason is emitted whether or not any cache was touched. The result of tryEmit is
        // ignored.
        invalidationFlow.tryEmit(invalidateStoryReason)
    }

    override fun isSyncNeeded(source: StorySource, dayType: DayType): Boolean {
        return remoteStoryCacheService.isCached(source, dayType)
    }

    override suspend fun loadByYearOfBirth(yearOfBirth: Int) {
        fetchAllRemoteWithCache(yearOfBirth)
    }

    /**
     * The local mark is written before the remote call. If the remote call throws, the story stays
     * read locally and no READ invalidation is emitted.
     */
    override suspend fun markAsRead(storyId: StoryId) {
        remoteStoryLocalData.markAsRead(storyId)
        remoteStoryDataSource.markAsRead(storyId.toString())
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
        cycleRelatedStoryService.saveStory(storyId, type)
        // Observers receive READ for a type change as well, so they cannot tell the two apart.
        invalidate(InvalidateStoryReason.READ)
    }

    override suspend fun clearStories() {
        // Unlike invalidate, this clears without emitting anything, so observers are not notified.
        remoteStoryCacheService.clearAll(true)
    }
}
