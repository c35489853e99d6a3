/*
 * Lets the graph build an AlertLifecycleTracker on request. create records the module and the
 * AlertService provider. get resolves that provider and goes through provideNotificationHelper, so
 * static and factory calls share one module call and null check.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.renvator.AlertLifecycleTracker;
import app.renvator.AlertService;

/**
 * Supplies AlertLifecycleTracker from AlertModule.provideAlertHandler, which takes
 * the AlertService.
 */
public final class NotificationHelperFactory implements Factory<AlertLifecycleTracker> {
    private final AlertModule module;
    /**
     * Supplies the AlertService argument; it is not resolved at construction.
     */
    private final Provider<AlertService> contextProvider;

    private NotificationHelperFactory(AlertModule module, Provider<AlertService> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NotificationHelperFactory create(AlertModule module, Provider<AlertService> contextProvider) {
        return new NotificationHelperFactory(module, contextProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AlertLifecycleTracker provideNotificationHelper(AlertModule module, AlertService alertService) {
        return Preconditions.checkNotNullFromProvides(module.provideAlertHandler(alertService));
    }

    @Override
    public AlertLifecycleTracker get() {
        // No caching: every call resolves a service and calls the module again.
        return provideNotificationHelper(module, contextProvider.get());
    }
}
