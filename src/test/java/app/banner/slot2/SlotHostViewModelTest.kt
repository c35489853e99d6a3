/*
 * Builds slot host view models for slot H from the real banner use cases, fed by a fixed
 * two-banner promo repository, a fresh banner cache and a refreshed session, and reads the states
 * they emit as side effects. Analytics event names go into a list guarded by a lock, because
 * listeners may be called off the test thread. nextState collects side effects on a background
 * dispatcher while pumping the main looper, since the slot posts its updates there. One test
 * checks the chosen banner, the resulting screen state and the tracked events; the other checks
 * that a banner closed by the user stays closed for a later host in the same session.
 */
package app.banner.slot2

import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.analytics.placement.PaywallCategory
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.banner2.BannerUseCasesModule
import app.banner3.BannerState
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.dradario.UserProfile
import app.holiday.di.CreationKeys
import app.holiday.di.ViewModelFactory
import app.installation.HoursSinceInstall
import app.profile.interactor.GetDaysSinceProfileUseCase
import app.profile.interactor.GetUserUseCase
import app.promo.GetPromoBannersUseCase
import app.promo.model.PromoBanner
import app.promo.model.PromoBannerRepository
import banner.cache.BannerCache
import banner.interactor.SaveBannerVisibilityUseCase
import banner.interactor.SubscribeToSlotInvalidateUseCase
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import com.gartavio.womancalendar.data.profile.ProfileStore
import install.InstallationServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import session.usecase.SessionFetchAction
import session.usecase.SessionRefreshAction
import session2.SessionHolder

@RunWith(RobolectricTestRunner::class)
class SlotHostViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = SharedPreferencesStorage(app)
    /**
     * Sets a profile with a fresh id as current, so the user-based promo checks have a user to
     * read.
     */
    private val profiles = ProfileStore(storage).also { it.setCurrent(UserProfile(StoryId.newId())) }
    private val events = mutableListOf<String>()
    /**
     * Only event names are kept, and additions are locked because events can arrive on a
     * dispatcher thread while the test reads the list.
     */
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { synchronized(events) { events += event.name } }
    }, HoursSinceInstall(InstallationServiceImpl(storage, app, 317)))

    /**
     * Every promo is placed in slot H; its image and link are built from its name, and the
     * remaining arguments are fixed.
     */
    private fun promo(name: String, priority: Int, premium: Boolean) =
        PromoBanner(name, PaywallCategory.H, priority, "file:///$name.png", "app://promo/$name", emptyMap<String, Any>(), null, premium)

    private val welcome = promo("welcome", 2, premium = true)

    // The promo list is the back end's: outside, these two are what it sends for slot H.
    private val promos = object : PromoBannerRepository {
        override suspend fun fetchBanners() = listOf(welcome, promo("free", 1, premium = false))
        override suspend fun refreshBanners() {}
        override fun clearCache() {}
    }
    /**
     * A single cache is shared by banner selection, visibility saving and invalidation, so a close
     * recorded through one host is seen by the next host built from the same factory.
     */
    private val cache = BannerCache()
    /**
     * Runs the refresh action once so that a session exists; getOrThrow makes the test class fail
     * at construction if the refresh fails.
     */
    private val sessions = SessionHolder().also { SessionRefreshAction(it).executeCatching(Unit).getOrThrow() }

    // Built as the banner use-case module and the slot hosts' view-model factory build it.
    private val factory = BannerUseCasesModule().let { m ->
        val getUser = GetUserUseCase(profiles)
        // The same can-show instance, made from the promo check over an empty banner map, is
        // passed both to the candidate list and to the priority selection.
        val canShow = m.provideBannersMapUseCase(emptyMap(), m.provideCanShowPromoBannerUseCase(getUser, GetDaysSinceProfileUseCase(getUser), storage))
        ViewModelFactory(SessionFetchAction(sessions), track,
            m.provideNewBannerByPriorityUseCase(m.provideEvveToUseCase(m.providePromoBannersUseCase(GetPromoBannersUseCase(promos)), canShow), canShow, cache),
            SaveBannerVisibilityUseCase(cache), SubscribeToSlotInvalidateUseCase(cache))
    }

    /**
     * Each call creates a new view model for slot H, selected through the session creation key;
     * all of them share the factory's cache and session.
     */
    private fun host() = factory(MutableCreationExtras().apply { set(CreationKeys.sessionKey, PaywallCategory.H) }) as SlotHostViewModel

    // The slot updates the screen on the main thread: run its looper while waiting for the next effect.
    private fun SlotHostViewModel.nextState(): BannerState {
        val seen = mutableListOf<SlotSideEffect>()
        // Collects on the Default dispatcher until it is cancelled below; seen is locked because
        // this collector runs on another thread.
        val job = CoroutineScope(Dispatchers.Default).launch { container.sideEffectFlow.collect { synchronized(seen) { seen += it } } }
        val end = System.currentTimeMillis() + 20_000
        // Loops for at most 20 000 ms, idling the main looper and sleeping 10 ms each round, so
        // that work posted to the main thread can run and emit.
        while (synchronized(seen) { seen.isEmpty() } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        job.cancel()
        // Takes only the first effect; first() throws if none arrived before the deadline, and an
        // effect of another type fails the cast.
        return (synchronized(seen) { seen.first() } as SlotSideEffect.BannerStateChanged).state
    }

    @Test
    fun theSlotShowsTheTopBannerThePromoCheckAllows() {
        val host = host()
        // "free" ranks first, but with the premium check on only premium promo banners are shown.
        assertEquals(BannerState.Defined(welcome), host.nextState())
        assertEquals(SlotContent.Banner(welcome), host.container.stateFlow.value.slotContent)
        // By the time the first state has arrived, exactly one analytics event is expected.
        assertEquals(listOf("Content Slot Trigger"), synchronized(events) { events.toList() })
    }

    @Test
    fun aBannerTheUserClosedStaysHiddenForTheSession() {
        val host = host()
        // Consumes the initial state, so the next read sees the effect of the close.
        host.nextState()
        host.onBannerClosed(welcome, closedByUser = true)
        assertEquals(BannerState.ClosedByUser(welcome), host.nextState())
        // Another host of the same slot in this session finds it closed.
        assertEquals(BannerState.Emptied, host().nextState())
    }
}
