/*
 * Runs RestoreBackupUseCase against a real Room database and checks that a backup replaces what
 * the device held. The file-level suppression lets the test reach members of the app that are
 * otherwise not visible from here. The use case is wired by hand from DatabaseModule,
 * CycleUseCaseModule, BannerModule and concrete services. Back-end interfaces come from outside(),
 * a proxy whose every call returns null, and price groups come from a provider that always throws.
 * The test seeds a profile, a cycle, a note and a reminder, restores a BackupEntity, and then
 * checks each table, the restored profile fields and the three default reminders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.usecase

import analytics.SetParamsTask
import android.content.BroadcastReceiver
import androidx.room.Room
import app.analytics2.MoodType
import app.analytics2.TagEntity
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.backup.BackupRestoreDbDataServiceImpl
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.data.api.ApiService
import app.deeplinks.BasalTemperatureEntity
import app.di2.BannerModule
import app.di2.CycleUseCaseModule
import app.di2.DatabaseModule
import app.dradario.PricingGroupProvider
import app.dradario.SubscriptionStatusListener
import app.dradario.Theme
import app.dradario.UserProfile
import app.feature.ClearKeyValueStorageUseCase
import app.installation.HoursSinceInstall
import app.notifications.TextNoteEntity
import app.paramtree.ParamRepository
import app.params3.UpdateProfileParamUseCase
import app.payments.WeightEntity
import app.permission.PermissionChecker
import app.permission2.IsNotificationsEnabledUseCase
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.RequestPriceGroupUseCase
import app.profile.interactor.RestoreProfileBackupUseCase
import app.profile.interactor.SaveWeightMetricSystemUseCase
import app.profile.interactor.SyncPremiumChangedUseCase
import app.profile.interactor.UpdateUserUseCase
import app.reminder.interactor.ReminderSyncUseCase
import app.reminder6.ReminderServiceImpl
import app.story.UpdateStoryUseCase
import backup2.BackupCycle
import backup2.BackupEntity
import backup2.BackupProfile
import banner.cache.BannerCache
import banner.check.BannerCacheInvalidator
import com.gartavio.womancalendar.data.banner.BannerFileCache
import com.gartavio.womancalendar.data.db.AppDatabase
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import dradario.OcReminder
import install.InstallationServiceImpl
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.permission2.GetNotificationPermissionsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import promo2.PromoWorkScheduler

@RunWith(RobolectricTestRunner::class)
class RestoreBackupUseCaseTest {

    // Back-end services stand outside: they take calls and answer nothing; the price-group server is unreachable.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
    /**
     * Every fetch throws IOException, so the restore has to get past a failed price-group request
     * for the assertions below to be reached.
     */
    private val offlinePricing = object : PricingGroupProvider {
        override suspend fun fetchPricingGroup(userUuid: StoryId, yearOfBirth: Int) = throw IOException("offline")
    }

    /**
     * The body runs on an IO thread, away from the main thread on which Room rejects queries by
     * default.
     */
    @Test
    fun backupReplacesProfileCyclesNotesAndReminders() = runBlocking(Dispatchers.IO) {
        // Built as DatabaseModule, CycleUseCaseModule, BannerModule and the backup module build them.
        val app = RuntimeEnvironment.getApplication()
        val dm = DatabaseModule()
        // A file database named app_database with all of the app's migrations added; the test
        // closes it at the end.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "app_database").addMigrations(*AppDatabase.getMigrations()).build()
        val storage = dm.provideStorage(app)
        val profiles = dm.provideProfileRepository(storage)
        val installation = InstallationServiceImpl(storage, app, 317)
        // The listener drops every event, so tracking calls made during the restore have no effect
        // on the test.
        val track = TrackEventUseCase(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(installation))
        // The same UpdateUserUseCase instance is given to both the profile restore and the
        // price-group request below.
        val updateUser = UpdateUserUseCase(ProfileThemeProvider(app, profiles), profiles, track,
            UpdateStoryUseCase(outside()), UpdateProfileParamUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
            SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>()))
        // Every repository below is built on the same database, so the data seeded through them is
        // what the restore must replace.
        val cycles = dm.provideSymptomRepository(db)
        val reminders = dm.provideRemindersRepository(db)
        val tags = dm.provideCycleDayRepository(db)
        val notes = dm.provideHistoryRepository(db)
        val weights = dm.provideWidgetRepository(db)
        val temperatures = dm.provideBasalTemperatureRepository(db)
        val cm = CycleUseCaseModule()
        // One average-cycle-length use case is shared by the delay use case and the data store.
        val avg = cm.provideGetAvgCycleLengthUseCase(profiles)
        val restore = RestoreBackupUseCase(
            // The alarm receiver of the app is not in the build yet: the reminder service gets the base class.
            ReminderServiceImpl(app, BroadcastReceiver::class.java),
            dm.provideStoryViewerUseCase(app, outside<ApiService>(), storage, dm.provideStoryRepository(storage), track),
            profiles, track, ClearKeyValueStorageUseCase(storage), reminders,
            RestoreProfileBackupUseCase(profiles, updateUser, installation, SaveWeightMetricSystemUseCase(storage)),
            BannerModule().provideBannerSyncRepository(PromoWorkScheduler(app), BannerFileCache(app)),
            dm.provideDataStore(cycles, cm.provideGetDelayLengthUseCase(avg), avg, cm.provideGetCycleStartUseCase(profiles)),
            BackupRestoreDbDataServiceImpl(db, tags, cycles, weights, notes, reminders, temperatures),
            RequestPriceGroupUseCase(track, GetUserUseCase(profiles), updateUser, offlinePricing, storage),
            ReminderSyncUseCase(track, reminders, PermissionChecker(app).let {
                // One PermissionChecker serves both the enabled check and the permission lookup.
                IsNotificationsEnabledUseCase(it, GetNotificationPermissionsUseCase(it, track))
            }),
            BannerCacheInvalidator(BannerCache()),
        )

        // What the device holds before: a profile, a cycle, a note and a reminder of its own.
        val at = LocalDateTime.of(2025, 3, 4, 9, 30)
        // The device's own profile values, 28, 5 and 1980, are what the restored values must
        // overwrite.
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5; birthYear = 1980 })
        cycles.insert(Cycle(-1, LocalDate.of(2020, 1, 1), LocalDate.of(2020, 1, 5), IntegerList()))
        notes.insertAll(listOf(TextNoteEntity(createdAt = at, content = "old")))
        reminders.saveAll(listOf(OcReminder().apply { dradarioMethod = "Patch"; hour = 8; isActive = true }))

        val start = LocalDate.of(2025, 2, 1)
        // The asserts below map the profile's numbers as 31 to cycleLength, 6 to periodLength,
        // 1995 to birthYear and 5 to stage. The one restored cycle's period runs from 1 Feb 2025
        // for five days.
        restore.execute(BackupEntity(
            BackupProfile(at, at.plusMinutes(5), 5, 1995, 31, 6, true),
            listOf(BackupCycle(start, start.plusDays(5), start.plusDays(30), intArrayOf(2))),
            listOf(TagEntity(createdAt = at, tag = MoodType.HAPPY)),
            listOf(WeightEntity(value = 61.5f, createdAt = at)),
            listOf(TextNoteEntity(createdAt = at, content = "restored")),
            listOf(BasalTemperatureEntity(value = 36.6f, createdAt = at)),
        ))

        // Only the restored period remains; the 2020 cycle seeded above is gone.
        assertEquals(listOf(start to start.plusDays(5)), cycles.getAll().map { it.periodStart to it.periodEnd })
        assertEquals(listOf(MoodType.HAPPY), tags.getAllTagEntities().map { it.tag })
        assertEquals(listOf("restored"), notes.getAll().map { it.content })
        // This repository returns a single-value stream, so blockingGet waits for its result.
        assertEquals(listOf(61.5f), weights.getAll().blockingGet().map { it.value })
        assertEquals(listOf(36.6f), temperatures.getAll2().map { it.value })
        val profile = profiles.get()!!
        assertEquals(listOf(31, 6, 1995, 5), listOf(profile.cycleLength, profile.periodLength, profile.birthYear, profile.stage))
        // The device's reminders are replaced by the three default ones, made again after the restore.
        assertEquals(3, reminders.getReminders().size)
        // Closed on the IO thread once every assertion has passed.
        db.close()
    }
}
