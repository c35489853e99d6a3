/*
 * Registers Dagger bindings for the notification-permission use cases and for the
 * NotificationPermissionHandler that combines them. Every use case wraps NotificationPermissions,
 * KeyValueStore, or both, with event tracking added where needed, and
 * IsNotificationsEnabledUseCase also builds on GetNotificationPermissionsUseCase. No provider
 * carries a scope, so Dagger creates a fresh instance for each injection, and the order of
 * declarations here has no effect on resolution.
 */
package app.permissions.di

import android.app.Application
import app.common.KeyValueStore
import app.content2.TrackEventUseCase
import app.notification.NotificationPermissions
import app.permission.NotificationPermissionHandler
import app.permission2.CanPlanExactNotificationsUseCase
import app.permission2.GetNotificationPermissionsUseCase
import app.permission2.GetPermissionsToRequestUseCase
import app.permission2.IsNotificationsEnabledUseCase
import app.permission2.IsNotificationsPostGrantedUseCase
import app.permission2.SetPermissionRequestedUseCase
import banner.check.BannerCacheInvalidator
import dagger.Module
import dagger.Provides

@Module
class PermissionsModule {
    /**
     * Needs only NotificationPermissions, with no stored state or tracking involved.
     */
    @Provides
    fun provideCanPlanExactNotificationsUseCase(
        permissionService: NotificationPermissions,
    ): CanPlanExactNotificationsUseCase =
        CanPlanExactNotificationsUseCase(permissionService)

    /**
     * The only use-case provider here that also receives TrackEventUseCase.
     */
    @Provides
    fun provideGetNotificationPermissionsUseCase(
        permissionService: NotificationPermissions,
        trackEventUseCase: TrackEventUseCase,
    ): GetNotificationPermissionsUseCase =
        GetNotificationPermissionsUseCase(permissionService, trackEventUseCase)

    /**
     * Pairs the key-value store with the permission service, and SetPermissionRequestedUseCase
     * also receives that store type.
     */
    @Provides
    fun provideGetPermissionsToRequestUseCase(
        keyValueStorage: KeyValueStore,
        permissionService: NotificationPermissions,
    ): GetPermissionsToRequestUseCase =
        GetPermissionsToRequestUseCase(keyValueStorage, permissionService)

    /**
     * Depends on GetNotificationPermissionsUseCase, so Dagger first calls the provider above to
     * build that argument.
     */
    @Provides
    fun provideIsNotificationsEnabledUseCase(
        permissionService: NotificationPermissions,
        getNotificationPermissionsUseCase: GetNotificationPermissionsUseCase,
    ): IsNotificationsEnabledUseCase =
        IsNotificationsEnabledUseCase(permissionService, getNotificationPermissionsUseCase)

    @Provides
    fun provideIsNotificationsPostGrantedUseCase(
        permissionService: NotificationPermissions,
    ): IsNotificationsPostGrantedUseCase =
        IsNotificationsPostGrantedUseCase(permissionService)

    /**
     * Arguments are passed by position, so their order must match the
     * NotificationPermissionHandler constructor, and the BannerCacheInvalidator arrives under the
     * invalidateBannerSchemeUseCase name.
     */
    @Provides
    fun provideNotificationsController(
        context: Application,
        trackEventUseCase: TrackEventUseCase,
        isNotificationsEnabledUseCase: IsNotificationsEnabledUseCase,
        invalidateBannerSchemeUseCase: BannerCacheInvalidator,
        setPermissionRequestedUseCase: SetPermissionRequestedUseCase,
        getPermissionsToRequestUseCase: GetPermissionsToRequestUseCase,
        canPlanExactNotificationsUseCase: CanPlanExactNotificationsUseCase,
        isNotificationsPostGrantedUseCase: IsNotificationsPostGrantedUseCase,
    ): NotificationPermissionHandler = NotificationPermissionHandler(
        context,
        trackEventUseCase,
        isNotificationsEnabledUseCase,
        invalidateBannerSchemeUseCase,
        setPermissionRequestedUseCase,
        getPermissionsToRequestUseCase,
        canPlanExactNotificationsUseCase,
        isNotificationsPostGrantedUseCase
    )

    /**
     * Takes only the key-value store, and NotificationPermissionHandler is its sole consumer in
     * this module.
     */
    @Provides
    fun provideSetPermissionRequestedUseCase(
        keyValueStorage: KeyValueStore,
    ): SetPermissionRequestedUseCase =
        SetPermissionRequestedUseCase(keyValueStorage)
}
