/*
 * Builds a HasNotificationPermissionUseCase by handing a NotificationChecker from its Provider to
 * PermissionModule.provideIsNotificationsPostGrantedUseCase. Only create can make an instance,
 * since the constructor is private.
 */
package app.permission.di;

import notification.NotificationChecker;
import notification.permission.HasNotificationPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ClientProvider implements Factory<HasNotificationPermissionUseCase> {
    private final PermissionModule module;

    private final Provider<NotificationChecker> source;

    private ClientProvider(PermissionModule module,
                           Provider<NotificationChecker> source) {
        this.module = module;
        this.source = source;
    }

    /**
     * The checker is resolved on every get rather than at construction, so making the factory
     * alone never reads the NotificationChecker binding.
     */
    @Override
    public HasNotificationPermissionUseCase get() {
        return provide(module, source.get());
    }

    public static ClientProvider create(PermissionModule module,
                                        Provider<NotificationChecker> source) {
        return new ClientProvider(module, source);
    }

    public static HasNotificationPermissionUseCase provide(PermissionModule module,
                                                           NotificationChecker source) {
        // A null from the module method is turned into an exception by Dagger's
        // checkNotNullFromProvides instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideIsNotificationsPostGrantedUseCase(source));
    }
}
