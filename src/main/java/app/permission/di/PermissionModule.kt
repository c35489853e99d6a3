/*
 * Wires the notification-permission use cases and NotificationPermissionManager into the Dagger
 * graph. NotificationChecker feeds every checker use case, and Storage backs the ones that read or
 * record requested permissions. The manager takes the outputs of most providers here. Dagger
 * resolves them from the dependencies, so the order the methods are declared in does not matter.
 * No provider carries a scope annotation, so each injection site gets a new instance of what it
 * returns.
 */
package app.permission.di

import android.app.Application
import analytics.TrackEventUseCase
import banner.check.BannerCacheInvalidator as InvalidateBannerSchemeUseCase
import dagger.Module
import dagger.Provides
import notification.NotificationChecker
import notification.permission.GetNotificationPermissionsUseCase
import notification.permission.GetPermissionRequestsUseCase
import notification.permission.HasNotificationPermissionUseCase
import notification.permission.HasSystemPermissionUseCase
import notification.permission.IsNotificationAndAlarmAllowedUseCase
import notification.permission.SaveRequestedPermissionUseCase
import permissionrequest.NotificationPermissionManager
import storage.Storage

@Module
class PermissionModule {

    @Provides
    fun provideCanPlanExactNotificationsUseCase(
        permissionService: NotificationChecker,
    ): HasSystemPermissionUseCase {
        // The constructor takes only the checker. The method name speaks of exact notifications,
        // but it returns HasSystemPermissionUseCase, which the manager receives as
        // hasSystemPermissionUseCase.
        return HasSystemPermissionUseCase(permissionService)
    }

    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationChecker,
        trackEventUseCase: TrackEventUseCase,
        keyValueStorage: Storage,
    ): GetNotificationPermissionsUseCase =
        GetNotificationPermissionsUseCase(permissionService, trackEventUseCase, keyValueStorage)

    @Provides
    fun provideGetPermissionsToRequestUseCase(
        keyValueStorage: Storage,
        permissionService: NotificationChecker,
    ): GetPermissionRequestsUseCase {
        return GetPermissionRequestsUseCase(keyValueStorage, permissionService)
    }

    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationChecker,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase,
    ): IsNotificationAndAlarmAllowedUseCase {
        // This depends on the GetNotificationPermissionsUseCase provider above. Building it
        // therefore also builds that use case, together with its tracker and storage.
        return IsNotificationAndAlarmAllowedUseCase(permissionService, getNotificationPermissionsUseCase)
    }

    @Provides
    fun provideIsNotificationsPostGrantedUseCase(permissionService: NotificationChecker): HasNotificationPermissionUseCase {
        return HasNotificationPermissionUseCase(
            permissionService = permissionService,
        )
    }

    /**
     * InvalidateBannerSchemeUseCase is an import alias, so Dagger looks up a
     * BannerCacheInvalidator binding for this parameter.
     */
    @Provides
    fun provideNotificationPermissionManager(
        context: Application,
        trackEventUseCase: TrackEventUseCase,
        isNotificationsEnabledUseCase: IsNotificationAndAlarmAllowedUseCase,
        invalidateBannerSchemeUseCase: InvalidateBannerSchemeUseCase,
        setPermissionRequestedUseCase: SaveRequestedPermissionUseCase,
        getPermissionsToRequestUseCase: GetPermissionRequestsUseCase,
        canPlanExactNotificationsUseCase: HasSystemPermissionUseCase,
        isNotificationsPostGrantedUseCase: HasNotificationPermissionUseCase,
    ): NotificationPermissionManager {
        // Named arguments map this method's parameter names onto the manager's differing ones,
        // such as context to ctx and canPlanExactNotificationsUseCase to
        // hasSystemPermissionUseCase.
        return NotificationPermissionManager(
            ctx = context,
            trackEventUseCase = trackEventUseCase,
            isNotificationsEnabledUseCase = isNotificationsEnabledUseCase,
            invalidateBannerSchemeUseCase = invalidateBannerSchemeUseCase,
            setPermissionRequestedUseCase = setPermissionRequestedUseCase,
            getPermissionsToRequestUseCase = getPermissionsToRequestUseCase,
            hasSystemPermissionUseCase = canPlanExactNotificationsUseCase,
            hasNotificationPermissionUseCase = isNotificationsPostGrantedUseCase,
        )
    }

    @Provides
    fun provideSetPermissionRequestedUseCase(keyValueStorage: Storage): SaveRequestedPermissionUseCase {
        return SaveRequestedPermissionUseCase(keyValueStorage)
    }
}
