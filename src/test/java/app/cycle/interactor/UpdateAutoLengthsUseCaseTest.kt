package app.cycle.interactor

import analytics.SetParamsTask
import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AnalyticsModule
import app.di2.DatabaseModule
import app.dradario.SubscriptionStatusListener
import app.dradario.UserProfile
import app.content2.TrackEventUseCase as ProfileTracking
import app.installation.HoursSinceInstall
import app.paramtree.ParamRepository
import app.params3.UpdateProfileParamUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.story.UpdateStoryUseCase
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.data.profile.ProfileRepositoryAdapter
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onboarding7.AvatarType
import onboarding7.PriceGroup
import onboarding7.Profile
import onboarding7.ProfileRepository
import onboarding7.ThemeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class UpdateAutoLengthsUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val module = DatabaseModule()
    private val storage = module.provideStorage(app)
    private val profiles = module.provideProfileRepository(storage)
    private val database = Room.databaseBuilder(app, AppDatabase::class.java, "app_database")
        .addMigrations(*AppDatabase.getMigrations()).build()
    private val cycles = module.provideSymptomRepository(database)
    private val sdk = InstallationServiceImpl(storage, app, 317)
    private val analytics = AnalyticsModule().let { m ->
        m.provideTrackEventUseCase(AnalyticsService(listOf(object : AnalyticsTracker() {
            override fun trackCustomEvent(event: AnalyticsEvent) {}
            override fun trackUserProperties(userProperties: tracking.FeatureToggleSource) {}
        })), m.provideEventSender(sdk))
    }

    // Back-end services (stories, product params, premium sync) stand outside; these saves don't reach them.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("outside: ${m.name}") } as T

    private val save = UpdateUserUseCase(
        ProfileThemeProvider(app, profiles), profiles,
        ProfileTracking(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(sdk)),
        UpdateStoryUseCase(outside<StoryRepository>()),
        UpdateProfileParamUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
        SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>()),
    )

    // Profiles stored here keep the automatic flags off (their default): this one reads the stored
    // lengths with both automatic flags on.
    private val autoProfiles = object : ProfileRepository {
        override fun get(): Profile? = profiles.get()?.let {
            Profile(it.userId, it.birthYear, it.cycleLength, it.periodLength, true, true, null, 0, emptyList(),
                PriceGroup.POOR, null, AvatarType.CAT, ThemeType.LIGHT, false, false, false, emptyList(),
                false, false, false, false, false, false, false, false, false, false, null, null, null, null)
        }
        override fun getProfile() = get()!!
        override fun clear() {}
    }

    private fun update(repository: ProfileRepository = autoProfiles, param: UpdateAutoLengthsUseCase.Param = UpdateAutoLengthsUseCase.Param()) =
        runBlocking(Dispatchers.IO) { UpdateAutoLengthsUseCase(repository, cycles, save, analytics).execute(param).getOrThrow() }

    // Cycles starting at the given day offsets (oldest first), each period `period` days long.
    private fun store(start: LocalDate, vararg offsets: Long, period: Long = 6) = runBlocking(Dispatchers.IO) {
        offsets.forEach { cycles.insert(Cycle(-1, start.plusDays(it), start.plusDays(it + period - 1), IntegerList())) }
    }

    @After
    fun close() = database.close()

    @Test
    fun recentCyclesSetTheMedianLengthsOnTheProfile() {
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 })
        store(LocalDate.now().minusDays(200), 0, 30, 61, 91, 121)
        // Newest lengths 30, 30, 31, 30: the median of the first three is 30; periods are 6 days.
        assertTrue(update())
        assertEquals(30 to 6, profiles.get()!!.let { it.cycleLength to it.periodLength })
        // The profile's lengths are now among the recent ones: nothing more to save.
        assertFalse(update())
    }

    @Test
    fun outOfRangeLengthsAndManualLengthsAreLeftOut() {
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 })
        val start = LocalDate.now().minusDays(150)
        // Newest lengths 31, 26, 60, 33 (60 is out of 21..56): median of 31, 26, 33 is 31.
        store(start, 0, 33, 93, 119, 150, period = 5)
        // Lengths the profile sets by hand (the store's flags are off) are never changed.
        assertFalse(update(ProfileRepositoryAdapter(profiles, storage)))
        // Saved on (as the cycle settings screen saves them), the store's flags are read; only cycle
        // lengths asked for: the period length stays.
        save.executeRaw(UpdateUserUseCase.UpdateUserParams().newBuilder().setCycleAutoPredictions(true).setPeriodAutoPredictions(true).build())
        assertTrue(update(ProfileRepositoryAdapter(profiles, storage), UpdateAutoLengthsUseCase.Param(isPeriodLength = false)))
        assertEquals(31 to 5, profiles.get()!!.let { it.cycleLength to it.periodLength })
        // Newest lengths 30, 60, 30, 70: two in range are too few to suggest a length.
        runBlocking(Dispatchers.IO) { cycles.deleteAll() }
        store(LocalDate.now().minusDays(190), 0, 70, 100, 160, 190, period = 5)
        assertFalse(update())
    }
}
