/*
 * Runs a queue of notification permission requests one at a time. requestPermissions loads the
 * list, and dispatchRequest sends each entry to the runtime POST_NOTIFICATIONS dialog, the app
 * notification settings screen or the exact-alarm settings screen. Each launcher's result callback
 * records and tracks the outcome, then calls processNextRequest to move on. The queue state lives
 * in pendingRequest, requests and requestFinished, and the callback runs once the list is used up.
 * registerForActivity or registerForFragment must run before requestPermissions, because only they
 * create the launchers.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.analytics.notifications.NotificationsExactTimeRequest
import app.analytics.notifications.NotificationsRequest
import app.analytics.placement.PremiumChange
import app.content2.TrackEventUseCase
import app.notification.NotificationAction
import app.notification.NotificationDestination
import app.notification.NotificationRequest
import app.permission2.CanPlanExactNotificationsUseCase
import app.permission2.GetPermissionsToRequestUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.permission2.IsNotificationsPostGrantedUseCase
import app.permission2.PermissionsRequestType
import app.permission2.SetPermissionRequestedUseCase
import banner.check.BannerCacheInvalidator

class NotificationPermissionHandler(
    private val context: Context,
    private val trackEventUseCase: TrackEventUseCase,
    private val isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
    private val invalidateBannerSchemeUseCase: BannerCacheInvalidator,
    private val setPermissionRequestedUseCase: SetPermissionRequestedUseCase,
    private val getPermissionsToRequestUseCase: GetPermissionsToRequestUseCase,
    private val canPlanExactNotificationsUseCase: CanPlanExactNotificationsUseCase,
    private val isNotificationsPostGrantedUseCase: IsNotificationsPostGrantedUseCase
) {

    /**
     * Assigned only by registerForActivity or registerForFragment; launching before either one
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestExactTimePermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var notificationsSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * The entry currently on screen; processNextRequest looks up its position in requests to
     * choose the next one.
     */
    private var pendingRequest: NotificationRequest? = null
    private var requests: List<NotificationRequest> = emptyList()
    private var requestFinished: () -> Unit = {}


    /**
     * Advances the queue. With requests [A, B] and A pending, the index is 0 and size 2 > 1, so B
     * becomes pending and is dispatched. With B pending, the index is 1 and 2 > 2 fails, so
     * requestFinished runs. A null pending request means nothing is in progress, so it finishes at
     * once.
     */
    private fun processNextRequest() {
        val pending = pendingRequest ?: run {
            requestFinished()
            return
        }
        val currentIndex = requests.indexOf(pending)
        if (requests.size > currentIndex + 1) {
            pendingRequest = requests[currentIndex + 1]
            dispatchRequest(requests[currentIndex + 1])
        } else {
            requestFinished()
        }
    }

    /**
     * Each of the three callbacks gets a grant state, passes it to handlePermissionResult, then
     * advances the queue, so every launched screen continues the chain when it returns.
     */
    fun registerForActivity(activity: ComponentActivity) {
        requestExactTimePermissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The settings screen returns no grant flag, so the state is queried again after
                // the user comes back.
                val isGranted = canPlanExactNotificationsUseCase.executeNonNull(
                    null,
                    false
                )
                handlePermissionResult(
                    NotificationAction.PLAN_EXACT_NOTIFICATION,
                    isGranted
                )
                processNextRequest()
            }

        requestPermissionLauncher =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                handlePermissionResult(
                    NotificationAction.SEND_NOTIFICATION,
                    isGranted
                )
                processNextRequest()
            }

        notificationsSettingsLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val isGranted = isNotificationsEnabledUseCase.executeNonNull(
                    null,
                    false
                )
                handlePermissionResult(
                    NotificationAction.SEND_NOTIFICATION,
                    isGranted
                )
                processNextRequest()
            }
    }

    /**
     * Same callbacks as registerForActivity, bound to the fragment; whichever register call ran
     * last owns the launchers.
     */
    fun registerForFragment(fragment: Fragment) {
        requestExactTimePermissionLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val isGranted = canPlanExactNotificationsUseCase.executeNonNull(
                    null,
                    false
                )
                handlePermissionResult(NotificationAction.PLAN_EXACT_NOTIFICATION, isGranted)
                processNextRequest()
            }

        requestPermissionLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                handlePermissionResult(NotificationAction.SEND_NOTIFICATION, isGranted)
                processNextRequest()
            }

        notificationsSettingsLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val isGranted = isNotificationsEnabledUseCase.executeNonNull(
                    null,
                    false
                )
                handlePermissionResult(NotificationAction.SEND_NOTIFICATION, isGranted)
                processNextRequest()
            }
    }

    /**
     * Marks the action as requested and sends the analytics event that matches it. The banner
     * cache is invalidated with PERMISSIONS_CHANGED only when the permission was granted.
     */
    private fun handlePermissionResult(permission: NotificationAction, isGranted: Boolean) {
        setPermissionRequestedUseCase.executeRaw(permission)
        when (permission) {
            NotificationAction.SEND_NOTIFICATION -> trackEventUseCase.executeSafely(
                NotificationsRequest(isGranted)
            )
            NotificationAction.PLAN_EXACT_NOTIFICATION -> trackEventUseCase.executeSafely(
                NotificationsExactTimeRequest(isGranted)
            )
        }
        if (isGranted) invalidateBannerSchemeUseCase.executeOrDefault(PremiumChange.PERMISSIONS_CHANGED, Unit)
    }


    private fun requestExactAlarmPermission() {
        // The exact-alarm settings action exists only from Android 12 (S), so older releases skip
        // this request and advance the queue.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            processNextRequest()
            return
        }
        // Exact alarms are only requested once posting notifications is granted
        val isGranted = isNotificationsPostGrantedUseCase.executeNonNull(null, false)
        // Skipped requests still call processNextRequest so the chain does not stall, but they
        // never reach handlePermissionResult, so nothing is recorded or tracked for them.
        if (!isGranted) {
            processNextRequest()
            return
        }
        // The package URI aims the settings screen at this app's own exact-alarm switch.
        val intent =
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                .apply { data = Uri.parse("package:" + context.packageName) }
        requestExactTimePermissionLauncher.launch(intent)
    }

    /**
     * Replaces any earlier queue and completion callback. If the loaded list is empty,
     * requestFinished runs right away without launching anything.
     */
    fun requestPermissions(
        permissionsRequestType: PermissionsRequestType? = null,
        requestFinished: () -> Unit = {},
    ) {
        this.requestFinished = requestFinished
        requests = getPermissionsToRequestUseCase.executeNonNull(permissionsRequestType, ArrayList())
        val firstRequest = requests.firstOrNull()
        pendingRequest = firstRequest
        if (firstRequest != null) {
            dispatchRequest(firstRequest)
            return
        }
        requestFinished()
    }

    /**
     * Every branch ends either in a launcher whose callback advances the queue or in a skip path
     * that calls processNextRequest directly.
     */
    private fun dispatchRequest(request: NotificationRequest) {
        when (request.action) {
            NotificationAction.SEND_NOTIFICATION -> launchNotificationRequest(request.destination)

            NotificationAction.PLAN_EXACT_NOTIFICATION -> requestExactAlarmPermission()
        }
    }

    /**
     * On Android 13 (TIRAMISU) and later, an ALERT destination uses the runtime permission dialog.
     * Any other destination, or an older release where POST_NOTIFICATIONS is not a runtime
     * permission, opens the app's notification settings page instead; its result is read back
     * through isNotificationsEnabledUseCase.
     */
    private fun launchNotificationRequest(requestType: NotificationDestination) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            requestType == NotificationDestination.ALERT
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            return
        }
        (Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            putExtra(
                "app_uid",
                context.applicationInfo.uid
            )
        }.run { notificationsSettingsLauncher.launch(this) }
    }
}
