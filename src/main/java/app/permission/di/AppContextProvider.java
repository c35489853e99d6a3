/*
 * Builds a HasSystemPermissionUseCase through
 * PermissionModule.provideCanPlanExactNotificationsUseCase, feeding it a NotificationChecker
 * pulled from a Provider. The constructor is private, so instances come only from create.
 */
package app.permission.di;

import notification.NotificationChecker;
import notification.permission.HasSystemPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppContextProvider implements Factory<HasSystemPermissionUseCase> {
    private final PermissionModule module;

    private final Provider<NotificationChecker> source;

    private AppContextProvider(PermissionModule module,
                               Provider<NotificationChecker> source) {
        this.module = module;
        this.source = source;
    }

    /**
     * Each call asks the Provider for a checker again and builds a new result through provide, so
     * any reuse of instances depends on the Provider and the module.
     */
    @Override
    public HasSystemPermissionUseCase get() {
        return provide(module, source.get());
    }

    public static AppContextProvider create(PermissionModule module,
                                            Provider<NotificationChecker> source) {
        return new AppContextProvider(module, source);
    }

    public static HasSystemPermissionUseCase provide(PermissionModule module,
                                                     NotificationChecker source) {
        // Dagger's checkNotNullFromProvides throws if the module returns null, so callers never
        // receive a null use case.
        return Preconditions.checkNotNullFromProvides(module.provideCanPlanExactNotificationsUseCase(source));
    }
}
