/*
 * Builds the list presenter by hand from its module's provider methods, over a story repository
 * wired to a local back end. A fake view records every list it is shown. Once a single-story
 * selection is set and the view attached, the presenter shows loading items first and later the
 * server's story. The test polls the main looper until a content item arrives, checks the shown
 * id, and then round-trips the story through Java serialization.
 */
package com.gartavio.womancalendar.story.list.uuids.mvp

import analytics.TrackEventUseCase
import android.os.Looper
import app.analytics.core.AnalyticsService
import app.analytics.events.AnalyticsScreen
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryContent
import app.common.KeyValueStore
import app.common.StoryId
import app.content2.TrackEventUseCase as AppTrackEventUseCase
import app.display.SdkSettings
import app.feed.items.FeedItem
import app.installation.HoursSinceInstall
import app.onboarding4.GetProfileUseCase
import backend.BackendServer
import backend.appApiService
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.profile.ProfileRepositoryAdapter
import com.gartavio.womancalendar.data.profile.ProfileStore
import com.gartavio.womancalendar.data.story.KeyValueStoryRepository
import com.gartavio.womancalendar.data.story.RemoteStoryGroupMapper
import com.gartavio.womancalendar.data.story.RemoteStoryItemMapper
import com.gartavio.womancalendar.data.story.RemoteStoryMapper
import com.gartavio.womancalendar.data.story.StoryFileCache
import com.gartavio.womancalendar.data.story.StoryLocalData
import com.gartavio.womancalendar.data.story.StoryMapper
import com.gartavio.womancalendar.data.story.StoryRemoteDataSource
import com.gartavio.womancalendar.data.story.StoryRepositoryImpl
import com.gartavio.womancalendar.story.view.viewer.ui.ViewerType
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session2.SessionHolder
import session.usecase.SessionFetchAction
import story.uuids.di.TorsaVelListModule
import uuidslistview.TorsaVelListMvpView

@RunWith(RobolectricTestRunner::class)
class TorsaVelListPresenterTest {

    /**
     * The server's base URL is read back from a system property below, so stop clears that
     * property after each test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(BackendServer.BASE_URL_PROPERTY)
    }

    @Test
    fun theListShowsTheSelectedStoriesFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val storage: KeyValueStore = SharedPreferencesStorage(app)
        // A dynamic proxy implements SdkSettings. getLastUpdated answers 0L and every other method
        // answers null, so a call to any other method with a primitive return type would throw.
        val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, m, _ ->
            if (m.name == "getLastUpdated") 0L else null
        } as SdkSettings
        // The listener drops every event, because the tracking use case only needs somewhere to
        // send them.
        val appTrack = AppTrackEventUseCase(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(sdk))
        // The repository as DatabaseModule.provideStoryViewerUseCase builds it.
        val localData = StoryLocalData(storage)
        // The mapper is given the local server's base URL, read from the property that the running
        // server set.
        val remoteMapper = RemoteStoryMapper(System.getProperty(BackendServer.BASE_URL_PROPERTY), localData, appTrack)
        val repository = StoryRepositoryImpl(StoryRemoteDataSource(appApiService()), StoryFileCache(app), RemoteStoryGroupMapper(remoteMapper),
            remoteMapper, localData, KeyValueStoryRepository(storage), RemoteStoryItemMapper(remoteMapper), StoryMapper())
        val module = TorsaVelListModule()
        // This one by-UUIDs use case also feeds the fetch use case below, and both are built over
        // the same repository.
        val byUuids = module.provideGetStoriesByUUIDsUseCase(repository)
        val presenter = module.provideTorsaVelListPresenter(
            TrackEventUseCase(AnalyticsService(emptyList()), HoursSinceInstall(sdk)),
            GetProfileUseCase(ProfileRepositoryAdapter(ProfileStore(storage), storage)),
            module.provideGetSelectedStoriesUseCase(module.provideFetchStoriesUseCase(storage, repository, SessionFetchAction(SessionHolder()), byUuids)),
            module.provideSubscribeToStoriesChangesUseCase(repository)
        )
        // Every list passed to showStories is kept in order, so the first and last entries show
        // the loading and loaded states.
        val shown = mutableListOf<List<FeedItem>>()
        val view = object : TorsaVelListMvpView {
            override fun showStories(stories: List<FeedItem>) { shown += stories }
            override fun openStoryViewer(storyId: StoryId, isSingleMode: Boolean, viewerType: ViewerType, source: AnalyticsScreen) {}
        }
        val uuid = "fc758eb2-523a-5477-8270-f6f223521037"
        // The selection is one custom story id, and the screen it is tracked under is About
        // Conception.
        presenter.setSelectionAndSource(StoryContent.Custom(StoryId.fromString(uuid)), AnalyticsScreen.ABOUT_CONCEPTION)
        presenter.attachView(view)

        // Four skeleton items first (About Conception), then the server's story in their place.
        assertEquals(List(4) { FeedItem.LoadingItem }, shown.first())
        // Polls for up to 20000 ms. Each round sleeps 50 ms so background work can finish, then
        // idles the main looper so posted results reach the view. The loop stops once the latest
        // list holds a content item.
        val deadline = System.currentTimeMillis() + 20_000
        while (shown.last().none { it is FeedItem.ContentItem } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The cast throws if any item in the last list is not a content item, and the mapped ids
        // must equal the one selected uuid.
        assertEquals(listOf(uuid), shown.last().map { (it as FeedItem.ContentItem).story.id.toString() })

        // The story, its preview and its items go through Java serialization and come back equal.
        val story = (shown.last().single() as FeedItem.ContentItem).story
        // Writes the story to memory with ObjectOutputStream and reads it back. assertEquals then
        // relies on the story's equals, so it checks equality as well as serializability.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(story) } }.toByteArray()
        assertEquals(story, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }
}
