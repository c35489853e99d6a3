package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.renvator.RenvaTorLifecycleTracker;
import app.renvator.RenvaTorService;

/**
 * Supplies RenvaTorLifecycleTracker from RenvaTorModule.provideRenvaTorHandler, which takes
 * the RenvaTorService.
 */
public final class NotificationHelperFactory implements Factory<RenvaTorLifecycleTracker> {
    private final RenvaTorModule module;
    private final Provider<RenvaTorService> contextProvider;

    private NotificationHelperFactory(RenvaTorModule module, Provider<RenvaTorService> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NotificationHelperFactory create(RenvaTorModule module, Provider<RenvaTorService> contextProvider) {
        return new NotificationHelperFactory(module, contextProvider);
    }

    /**
     * Static form usable without a factory instance; the module result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RenvaTorLifecycleTracker provideNotificationHelper(RenvaTorModule module, RenvaTorService alertService) {
        return Preconditions.checkNotNullFromProvides(module.provideRenvaTorHandler(alertService));
    }

    @Override
    public RenvaTorLifecycleTracker get() {
        // The alert service is fetched from its provider on each call and is not kept.
        return provideNotificationHelper(module, contextProvider.get());
    }
}
