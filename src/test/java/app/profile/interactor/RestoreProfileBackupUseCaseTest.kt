/*
 * Restores a BackupProfile through RestoreProfileBackupUseCase over real profile storage, with the
 * back-end services behind UpdateUserUseCase answering null to every call. It checks which backup
 * fields end up in the stored profile, the weight metric setting, and the installation's session
 * start.
 */
package app.profile.interactor

import analytics.SetParamsTask
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.billing.StoryRepository
import app.common.StoryId
import app.content2.TrackEventUseCase
import app.di2.DatabaseModule
import app.dradario.SubscriptionStatusListener
import app.dradario.Theme
import app.dradario.UserProfile
import app.installation.HoursSinceInstall
import app.paramtree.ParamRepository
import app.params3.UpdateProfileParamUseCase
import app.story.UpdateStoryUseCase
import app.util.time.DateTimeUtils
import backup2.BackupProfile
import com.gartavio.womancalendar.data.profile.ProfileThemeProvider
import install.InstallationServiceImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class RestoreProfileBackupUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage = DatabaseModule().provideStorage(app)
    private val profiles = DatabaseModule().provideProfileRepository(storage)
    private val installation = InstallationServiceImpl(storage, app, 317)
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) {}
    }, HoursSinceInstall(installation))

    // Back-end services (stories, product params, premium sync) stand outside: they take the calls and answer nothing.
    private inline fun <reified T> outside(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun backupProfileReplacesTheStoredProfileKeepingTheTheme() {
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5; birthYear = 1980; theme = Theme.DARK })
        // The restore writes the profile through UpdateUserUseCase and also updates the
        // installation service and the weight metric setting, which the assertions below read
        // back.
        val restore = RestoreProfileBackupUseCase(profiles, UpdateUserUseCase(
            ProfileThemeProvider(app, profiles), profiles, track, UpdateStoryUseCase(outside<StoryRepository>()),
            UpdateProfileParamUseCase(GetUserUseCase(profiles), SetParamsTask(outside<ParamRepository>())),
            SyncPremiumChangedUseCase(outside<SubscriptionStatusListener>()),
        ), installation, SaveWeightMetricSystemUseCase(storage))
        val installedAt = LocalDateTime.of(2024, 5, 6, 7, 8)
        // Onboarding finishes 12 minutes after installation; the two times differ so the
        // assertions can tell which one lands where.
        val finished = installedAt.plusMinutes(12)
        // The values asserted below are stage 5, birth year 1995, cycle 31 and period 6;
        // getOrThrow rethrows any failure that executeCatching caught.
        restore.executeCatching(RestoreProfileBackupUseCase.Param(BackupProfile(installedAt, finished, 5, 1995, 31, 6, false), Theme.DARK)).getOrThrow()

        val restored = profiles.get()!!
        assertEquals(31 to 6, restored.cycleLength to restored.periodLength)
        assertEquals(1995, restored.birthYear)
        assertEquals(5, restored.stage)
        // The theme passed alongside the backup, the same DARK as the stored one.
        assertEquals(Theme.DARK, restored.theme)
        assertTrue(restored.canUseAppFeatures)
        // The onboarding time of the backup, not the time of the restore.
        assertEquals(finished, restored.timestamp)
        // The stored weight metric setting reads false after the restore, as does the backup's
        // last argument.
        assertFalse(GetWeightMetricSystemUseCase(storage).executeRaw(null))
        // The session start takes the backup's install time, in epoch millis.
        assertEquals(DateTimeUtils.toEpochMillis(installedAt), installation.sessionStart)
    }
}
