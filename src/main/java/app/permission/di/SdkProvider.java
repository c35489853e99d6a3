/*
 * Assembles a NotificationPermissionManager from the Application, a TrackEventUseCase, a
 * BannerCacheInvalidator and five permission use cases, passing them to
 * PermissionModule.provideNotificationPermissionManager. Those five use case types are the ones
 * AppContextProvider, ClientProvider, ConfigProvider, ReportProvider and StorageProvider produce,
 * so this factory sits at the top of that chain. Every get resolves all eight Providers again and
 * builds a new result through the module. Instances come only from create, since the constructor
 * is private.
 */
package app.permission.di;

import android.app.Application;

import analytics.TrackEventUseCase;
import notification.permission.GetPermissionRequestsUseCase;
import notification.permission.HasNotificationPermissionUseCase;
import notification.permission.HasSystemPermissionUseCase;
import notification.permission.IsNotificationAndAlarmAllowedUseCase;
import notification.permission.SaveRequestedPermissionUseCase;
import banner.check.BannerCacheInvalidator;

import permissions.NotificationPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SdkProvider implements Factory<NotificationPermissionManager> {
    private final PermissionModule module;

    private final Provider<Application> application;

    /**
     * Source of the analytics TrackEventUseCase handed to the module as its second argument.
     */
    private final Provider<TrackEventUseCase> logger;

    /**
     * Source of the third module argument, built by ReportProvider's type.
     */
    private final Provider<IsNotificationAndAlarmAllowedUseCase> isNotificationAndAlarmAllowedUseCase;

    /**
     * Source of the BannerCacheInvalidator given to the module as its fourth argument, between the
     * notification-and-alarm check and the save use case.
     */
    private final Provider<BannerCacheInvalidator> invalidateBannerSchemeUseCase;

    private final Provider<SaveRequestedPermissionUseCase> saveRequestedPermissionUseCase;

    private final Provider<GetPermissionRequestsUseCase> getPermissionRequestsUseCase;

    private final Provider<HasSystemPermissionUseCase> hasSystemPermissionUseCase;

    private final Provider<HasNotificationPermissionUseCase> hasNotificationPermissionUseCase;

    /**
     * The constructor only stores the nine references; no Provider is read here, so creating the
     * factory touches no dependency.
     */
    private SdkProvider(PermissionModule module, Provider<Application> application,
                        Provider<TrackEventUseCase> logger,
                        Provider<IsNotificationAndAlarmAllowedUseCase> isNotificationAndAlarmAllowedUseCase,
                        Provider<BannerCacheInvalidator> invalidateBannerSchemeUseCase,
                        Provider<SaveRequestedPermissionUseCase> saveRequestedPermissionUseCase,
                        Provider<GetPermissionRequestsUseCase> getPermissionRequestsUseCase,
                        Provider<HasSystemPermissionUseCase> hasSystemPermissionUseCase,
                        Provider<HasNotificationPermissionUseCase> hasNotificationPermissionUseCase) {
        this.module = module;
        this.application = application;
        this.logger = logger;
        this.isNotificationAndAlarmAllowedUseCase = isNotificationAndAlarmAllowedUseCase;
        this.invalidateBannerSchemeUseCase = invalidateBannerSchemeUseCase;
        this.saveRequestedPermissionUseCase = saveRequestedPermissionUseCase;
        this.getPermissionRequestsUseCase = getPermissionRequestsUseCase;
        this.hasSystemPermissionUseCase = hasSystemPermissionUseCase;
        this.hasNotificationPermissionUseCase = hasNotificationPermissionUseCase;
    }

    /**
     * The eight Providers are read left to right on each call; if one throws, the later ones are
     * not read and no manager is built. Each parameter of provide has a distinct type, so a
     * swapped argument here fails to compile rather than wiring the wrong object.
     */
    @Override
    public NotificationPermissionManager get() {
        return provide(module, application.get(), logger.get(), isNotificationAndAlarmAllowedUseCase.get(), invalidateBannerSchemeUseCase.get(), saveRequestedPermissionUseCase.get(), getPermissionRequestsUseCase.get(), hasSystemPermissionUseCase.get(), hasNotificationPermissionUseCase.get());
    }

    /**
     * Parameter order matches the constructor and get, which is also the order the module method
     * receives the resolved values.
     */
    public static SdkProvider create(PermissionModule module,
                                     Provider<Application> application,
                                     Provider<TrackEventUseCase> logger,
                                     Provider<IsNotificationAndAlarmAllowedUseCase> isNotificationAndAlarmAllowedUseCase,
                                     Provider<BannerCacheInvalidator> invalidateBannerSchemeUseCase,
                                     Provider<SaveRequestedPermissionUseCase> saveRequestedPermissionUseCase,
                                     Provider<GetPermissionRequestsUseCase> getPermissionRequestsUseCase,
                                     Provider<HasSystemPermissionUseCase> hasSystemPermissionUseCase,
                                     Provider<HasNotificationPermissionUseCase> hasNotificationPermissionUseCase) {
        return new SdkProvider(module, application, logger, isNotificationAndAlarmAllowedUseCase, invalidateBannerSchemeUseCase, saveRequestedPermissionUseCase, getPermissionRequestsUseCase, hasSystemPermissionUseCase, hasNotificationPermissionUseCase);
    }

    /**
     * Can be called without a factory instance by code that already holds the eight objects;
     * argument order matches provideNotificationPermissionManager.
     */
    public static NotificationPermissionManager provide(PermissionModule module,
                                                        Application application,
                                                        TrackEventUseCase logger,
                                                        IsNotificationAndAlarmAllowedUseCase isNotificationAndAlarmAllowedUseCase,
                                                        BannerCacheInvalidator invalidateBannerSchemeUseCase,
                                                        SaveRequestedPermissionUseCase saveRequestedPermissionUseCase,
                                                        GetPermissionRequestsUseCase getPermissionRequestsUseCase,
                                                        HasSystemPermissionUseCase hasSystemPermissionUseCase,
                                                        HasNotificationPermissionUseCase hasNotificationPermissionUseCase) {
        // checkNotNullFromProvides turns a null manager from the module into an exception here, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(module.provideNotificationPermissionManager(application, logger, isNotificationAndAlarmAllowedUseCase, invalidateBannerSchemeUseCase, saveRequestedPermissionUseCase, getPermissionRequestsUseCase, hasSystemPermissionUseCase, hasNotificationPermissionUseCase));
    }
}
