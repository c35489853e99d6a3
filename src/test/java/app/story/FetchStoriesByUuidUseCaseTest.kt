/*
 * Tests when FetchStoriesByUuidUseCase goes back to the story server. It uses ServerStories, a
 * repository that records every loadStories call and can return only stories it has loaded. The
 * use case is built on preferences storage, that repository, a SessionFetchAction over a
 * SessionHolder and a GetStoriesByUUIDsUseCase reading the same repository. The loads list
 * therefore shows each trip to the server, and the size of each result shows how many requested
 * stories were readable.
 */
package app.story

import app.billing.DayPosition
import app.billing.DynamicStoryParam
import app.billing.InvalidateStoryReason
import app.billing.StoryCategory
import app.billing.StoryRepository
import app.billing.StorySource
import app.billing.StoryType
import app.common.StoryId
import app.content.PromoStory
import app.content.StoryEntity
import app.feed.FeedItem
import app.uuid.SessionId
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.Session
import session.usecase.SessionFetchAction
import session2.SessionHolder

@RunWith(RobolectricTestRunner::class)
class FetchStoriesByUuidUseCaseTest {

    /** Stand-in for the story server and its local copy: only loaded stories can be read. */
    private class ServerStories : StoryRepository {
        /**
         * One entry per loadStories call, holding that call's uuid list in call order.
         */
        val loads = mutableListOf<List<String>>()
        private val local = mutableMapOf<String, StoryEntity>()
        override suspend fun loadStories(uuids: List<String>) {
            loads += uuids
            // Every loaded uuid maps to a new PromoStory; loading a uuid again replaces its entry.
            uuids.forEach { local[it] = PromoStory() }
        }
        /**
         * Uuids that were never loaded are dropped, so the result size counts only loaded stories.
         */
        override suspend fun getStoriesByUUIDs(uuids: List<String>) = uuids.mapNotNull { local[it] }
        override suspend fun preloadStories() = TODO()
        override fun canShow(source: StorySource, dayType: DayPosition) = TODO()
        override fun invalidate(invalidateStoryReason: InvalidateStoryReason) = TODO()
        override suspend fun readStory(storyId: StoryId) = TODO()
        override suspend fun updateDynamicStoryParam(dynamicStoryParam: DynamicStoryParam) = TODO()
        override suspend fun getCategories(): List<StoryCategory> = TODO()
        override suspend fun saveYearOfBirth(yearOfBirth: Int) = TODO()
        override val storiesCacheInvalidates: Flow<InvalidateStoryReason> get() = TODO()
        override suspend fun getFeedItems(): List<FeedItem> = TODO()
        override suspend fun getStories(source: StorySource, dayType: DayPosition, isViewerCache: Boolean): List<FeedItem> = TODO()
        override suspend fun updateStory(storyId: StoryId?, type: StoryType) = TODO()
        override suspend fun clearStories() = TODO()
    }

    @Test
    fun storiesAreFetchedOncePerSessionAndAgainForNewUuidsOrANewSession() = runBlocking {
        val server = ServerStories()
        // The holder starts with one session; saving another session later is how the test makes
        // the use case see a new session.
        val sessions = SessionHolder().apply { save(Session(SessionId.generate())) }
        val useCase = FetchStoriesByUuidUseCase(
            SharedPreferencesStorage(RuntimeEnvironment.getApplication()),
            server,
            SessionFetchAction(sessions),
            GetStoriesByUUIDsUseCase(server)
        )

        assertEquals(1, useCase.execute(listOf("a")).size)
        // Same uuid in the same session: the story is still returned, but the loads list stays at
        // one call.
        assertEquals(1, useCase.execute(listOf("a")).size)
        assertEquals(listOf(listOf("a")), server.loads)

        // ["a","b"] holds the new uuid "b", and the whole list goes to the server as one call; a
        // following request for "b" alone loads nothing, giving loads = [[a], [a,b]].
        assertEquals(2, useCase.execute(listOf("a", "b")).size)
        useCase.execute(listOf("b"))
        assertEquals(listOf(listOf("a"), listOf("a", "b")), server.loads)

        // After a new session, "b" is loaded again on its own, which makes a third call.
        sessions.save(Session(SessionId.generate()))
        useCase.execute(listOf("b"))
        assertEquals(listOf("b"), server.loads.last())
        assertEquals(3, server.loads.size)
    }
}
