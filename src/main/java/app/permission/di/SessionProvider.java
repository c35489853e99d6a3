/*
 * Builds a GetNotificationPermissionsUseCase from a NotificationChecker, a TrackEventUseCase and a
 * Storage via PermissionModule.provideGetNotificationPermissionsUseCase. Its output is the second
 * input ReportProvider needs, so it sits one step below that factory in the chain leading to
 * SdkProvider. All three Providers are read anew on each get.
 */
package app.permission.di;

import analytics.TrackEventUseCase;
import notification.NotificationChecker;
import notification.permission.GetNotificationPermissionsUseCase;
import storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SessionProvider implements
    Factory<GetNotificationPermissionsUseCase> {
    private final PermissionModule module;

    private final Provider<NotificationChecker> source;

    private final Provider<TrackEventUseCase> logger;

    private final Provider<Storage> store;

    private SessionProvider(PermissionModule module, Provider<NotificationChecker> source,
                            Provider<TrackEventUseCase> logger, Provider<Storage> store) {
        this.module = module;
        this.source = source;
        this.logger = logger;
        this.store = store;
    }

    /**
     * Providers are read in the order checker, tracker, storage; an exception from one stops the
     * rest from being read.
     */
    @Override
    public GetNotificationPermissionsUseCase get() {
        return provide(module, source.get(), logger.get(), store.get());
    }

    public static SessionProvider create(PermissionModule module,
                                         Provider<NotificationChecker> source,
                                         Provider<TrackEventUseCase> logger,
                                         Provider<Storage> store) {
        return new SessionProvider(module, source, logger, store);
    }

    public static GetNotificationPermissionsUseCase provide(PermissionModule module,
                                                            NotificationChecker source,
                                                            TrackEventUseCase logger,
                                                            Storage store) {
        // A null from the module is rejected here by checkNotNullFromProvides with an exception.
        return Preconditions.checkNotNullFromProvides(module.provideGetNotificationPermissionsUseCase(source, logger, store));
    }
}
