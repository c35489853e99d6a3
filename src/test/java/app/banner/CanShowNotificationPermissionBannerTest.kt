/*
 * Drives CanShowNotificationPermissionBanner through its real permission use cases, backed by
 * SharedPreferences storage and Robolectric's permission and exact-alarm shadows. The tests check
 * when the banner may show. The ask count and date that PermissionAskedUseCase writes are read
 * back through the same storage. Tracked events are collected in a list.
 */
package app.banner

import android.Manifest
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.common.KeyValueStore
import app.common.ValueMap
import app.content2.TrackEventUseCase
import app.display.ScreenSize
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import app.notification.NotificationAction
import app.permission.PermissionChecker
import app.permission2.CanAskNotificationPermissionUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.PermissionAskedUseCase
import app.permission2.SetPermissionRequestedUseCase
import banner.cache.Banner
import banner.cache.Slot
import banner.interactor.CanShowBannerUseCase
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class CanShowNotificationPermissionBannerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val storage: KeyValueStore = SharedPreferencesStorage(app)
    private val events = mutableListOf<AnalyticsEvent>()

    // The install SDK's settings; only the install time is read (0 = not recorded).
    private val installation = object : SdkSettings {
        override val lastUpdated = 0L
        override val retryCount get() = TODO()
        override val name get() = TODO()
        override val versionCode get() = TODO()
        override val status get() = TODO()
        override val locales: List<Locale> get() = TODO()
        override val sessionStart get() = TODO()
        override val duration get() = TODO()
        override val screenSize: ScreenSize get() = TODO()
        override fun start() = TODO()
        override fun setUpdateListener(onUpdateAction: (lastUpdated: Int) -> Unit) = TODO()
        override fun setAttributionListener(onAttributionDataAction: (attribution: ValueMap) -> Unit) = TODO()
        override fun setSessionStart(time: Long) = TODO()
        override fun reset() = TODO()
        override fun stop() = TODO()
    }
    private val track = TrackEventUseCase(object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { events.add(event) }
    }, HoursSinceInstall(installation))
    /**
     * The banner check and the asked use case share one storage, so an ask recorded through asked
     * changes the next canShow result.
     */
    private val banner = CanShowNotificationPermissionBanner(
        CanAskNotificationPermissionUseCase(storage, GetNotificationPermissionsUseCase(PermissionChecker(app), track))
    )
    private val asked = PermissionAskedUseCase(storage)
    private val param = CanShowBannerUseCase.Param(object : Banner {
        override val name = "Notification Permission"
        override val slot = object : Slot { override val name = "A" }
        override val priority = 1
    }, null)

    /**
     * runBlocking lets each check call the suspending execute and return its Boolean.
     */
    private fun canShow() = runBlocking { banner.execute(param) }
    /**
     * Writes the last-asked date straight to storage, moving it the given number of days into the
     * past.
     */
    private fun daysSinceAsked(days: Long) = storage.setDateTime("permission_asked_date", LocalDateTime.now().minusDays(days))

    @Test
    fun deniedNotificationsAskAtMostTwiceAWeekApartAndNeverAfterAllow() {
        // Notifications are not granted and exact alarms cannot be scheduled, so the first check
        // shows the banner.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        assertTrue(canShow())
        // The first check must track exactly one analytics event.
        assertEquals(1, events.size)

        // After one LATER, the banner stays hidden right away and after 6 days, but shows after 8.
        // So the wait lies between those two.
        asked.invoke(PermissionAskedUseCase.Action.LATER)
        assertFalse(canShow())
        daysSinceAsked(6)
        assertFalse(canShow())
        daysSinceAsked(8)
        assertTrue(canShow())

        // After a second LATER, even 30 days is not enough, so two asks is the limit.
        asked.invoke(PermissionAskedUseCase.Action.LATER)
        daysSinceAsked(30)
        assertFalse(canShow())

        // The count is reset to 0 before ALLOW, so the banner staying hidden after 30 days comes
        // from the allow answer and not from the count.
        storage.setInt("permission_asked_count", 0)
        asked.invoke(PermissionAskedUseCase.Action.ALLOW)
        daysSinceAsked(30)
        assertFalse(canShow())
    }

    @Test
    fun grantedNotificationsStillAskForExactAlarmsOnceTheNotificationPermissionWasRequested() {
        // Notifications were requested and granted, but exact alarms still cannot be scheduled, so
        // the banner shows.
        SetPermissionRequestedUseCase(storage).invoke(NotificationAction.SEND_NOTIFICATION)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        assertTrue(canShow())
    }

    @Test
    fun grantedNotificationsAndExactAlarmsHideTheBanner() {
        // Both permissions are granted, so there is nothing left to ask for and the banner stays
        // hidden.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertFalse(canShow())
    }
}
