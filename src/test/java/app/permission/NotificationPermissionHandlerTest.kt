/*
 * Builds the notification permission handler from PermissionsModule over real storage and
 * PermissionChecker, with exact alarms refused at first, and drives it through a Robolectric
 * activity. The request has two steps: the POST_NOTIFICATIONS runtime prompt, then the exact-alarm
 * settings screen. The test checks that granting notifications invalidates the cached
 * notifications banner, that the completion callback waits for the second step, and that both
 * requests are stored in order. It ends by revoking the notification permission and checking where
 * the request use case now sends it.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.analytics.placement.PaywallCategory
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import app.notification.NotificationAction
import app.notification.NotificationDestination
import app.notification.NotificationRequest
import app.permissions.di.PermissionsModule
import banner.cache.Banner
import banner.cache.BannerCache
import banner.cache.BannerVisibility
import banner.cache.Slot
import banner.check.BannerCacheInvalidator
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionHandlerTest {

    @Test
    fun notificationThenExactAlarmAreAskedInTurnAndRememberedAsRequested() {
        val application = RuntimeEnvironment.getApplication()
        // Exact alarms start refused, so the handler has a second step to take after the
        // notification prompt.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val storage = SharedPreferencesStorage(application)
        val checker = PermissionChecker(application)
        // Outside parties: analytics and the attribution SDK
        val sdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkSettings::class.java)) { _, _, _ -> 0L } as SdkSettings
        val track = TrackEventUseCase(object : AnalyticsListener { override fun onEvent(event: AnalyticsEvent) {} }, HoursSinceInstall(sdk))
        // A visible banner named notifications in slot C under key s; the handler should
        // invalidate it once notifications are granted.
        val cache = BannerCache().apply {
            store(PaywallCategory.C, "s", object : Banner {
                override val name = "notifications"
                override val slot: Slot = PaywallCategory.C
                override val priority = 1
            }, BannerVisibility.VISIBLE)
        }
        val module = PermissionsModule()
        val getPermissions = module.provideGetPermissionsToRequestUseCase(storage, checker)
        val handler = module.provideNotificationsController(
            application, track,
            module.provideIsNotificationsEnabledUseCase(checker, module.provideGetNotificationPermissionsUseCase(checker, track)),
            BannerCacheInvalidator(cache),
            module.provideSetPermissionRequestedUseCase(storage),
            getPermissions,
            module.provideCanPlanExactNotificationsUseCase(checker),
            module.provideIsNotificationsPostGrantedUseCase(checker)
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // Hooked to the activity between create() and start(), before the activity reaches
        // STARTED.
        handler.registerForActivity(controller.get())
        val activity = controller.start().resume().get()
        var finished = false

        handler.requestPermissions { finished = true }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // The shadow grant comes before the result callback, so the checker already sees the
        // permission when the handler reacts.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertFalse(cache.findValid(PaywallCategory.C, "s")!!.isValid)
        // Granting notifications does not finish the flow while exact alarms are still refused.
        assertFalse(finished)

        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.intent.action)
        assertEquals("package:" + application.packageName, settings.intent.dataString)
        // Allowed before the settings result arrives, so the handler finds exact alarms granted
        // when it resumes.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(finished)
        // Both steps are recorded under requested_permissions in the order they were asked.
        assertEquals(listOf("SEND_NOTIFICATION", "PLAN_EXACT_NOTIFICATION"), storage.getStringList("requested_permissions", emptyList()))

        // Once asked, a revoked notification permission is sent to the settings screen
        shadowOf(application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(
            listOf(NotificationRequest(NotificationAction.SEND_NOTIFICATION, NotificationDestination.SETTINGS)),
            getPermissions.executeRaw(null)
        )
    }
}
