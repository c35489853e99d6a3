/*
 * Builds SaveWeightKtxUseCase by hand on a real Room database and shared-preferences storage, then
 * saves, replaces and clears the weight for one day. After each step it checks the stored rows and
 * the first-weight flag. The tracker keeps the Type property of each event in order, so the final
 * list matches the three executions one to one. The database is closed before that last assertion.
 */
package weight.chart

import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.installation.HoursSinceInstall
import app.display.SdkSettings
import app.streak.StreakEventBus
import app.weight.WeightDbEntityMapper
import app.weight.WeightDbRepository
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.data.profile.ProfileStore
import app.profile.interactor.GetUserUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import symptom.streak.CanShowSymptomStreakUseCase
import symptom.streak.UpdateStreakUseCase
import app.payments.WeightEntity
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class SaveWeightKtxUseCaseTest {

    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    // Stands in for the outside analytics back end: records each event's "Type".
    private val tracker = object : AnalyticsTracker() {
        override fun trackCustomEvent(event: app.analytics5.AnalyticsEvent) {
            // The cast to analytics.AnalyticsEvent throws if any other kind of event is tracked.
            events += (event as analytics.AnalyticsEvent).properties["Type"].toString()
        }
        override fun trackUserProperties(userProperties: tracking.FeatureToggleSource) {}
    }
    /**
     * Every SdkSettings method called through this proxy returns the current time in milliseconds,
     * whatever it is asked.
     */
    private val sdkSettings = java.lang.reflect.Proxy.newProxyInstance(
        SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)
    ) { _, _, _ -> System.currentTimeMillis() } as SdkSettings

    @Test
    fun weightIsAddedEditedInPlaceAndDeletedForADay() = runBlocking {
        // Built as DatabaseModule, DomainModule and StreakModule build them.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations()).build()
        val repository = WeightDbRepository(db.getWeightDao(), WeightDbEntityMapper())
        val storage: KeyValueStore = com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage(app)
        val track = TrackEventUseCase(AnalyticsService(listOf(tracker)), HoursSinceInstall(sdkSettings))
        val streak = UpdateStreakUseCase(StreakEventBus(), CanShowSymptomStreakUseCase(storage, GetUserUseCase(ProfileStore(storage))))
        val save = SaveWeightKtxUseCase(track, repository, streak, MarkFirstWeightAddedUseCase(storage))
        val day = LocalDate.of(2024, 4, 10)

        save.execute(SaveWeightKtxUseCase.Param(day, WeightEntity(value = 70.5f, createdAt = day.atTime(8, 0)), "list"))
        val first = repository.fetchByDate(day)!!
        // Only the key's presence is checked, not its value.
        assertTrue(storage.hasKey("is_first_weight_added"))

        // A second new weight on the same day replaces the value but keeps the stored row.
        save.execute(SaveWeightKtxUseCase.Param(day, WeightEntity(value = 71f, createdAt = day.atTime(20, 0)), "list"))
        val all = repository.fetchAll()
        assertEquals(1, all.size)
        // The same id as the first save shows that the 20:00 weight overwrote the 08:00 one's
        // value and time in place instead of adding a row.
        assertEquals(first.id, all[0].id)
        assertEquals(71f, all[0].value)
        assertEquals(day.atTime(20, 0), all[0].createdAt)

        // No weight for the day deletes its entry.
        save.execute(SaveWeightKtxUseCase.Param(day, null, "list"))
        assertNull(repository.fetchByDate(day))
        db.close()
        assertEquals(listOf("New note", "New note", "Delete"), events)
    }
}
