/*
 * Builds an IsNotificationAndAlarmAllowedUseCase from two inputs, a NotificationChecker and a
 * GetNotificationPermissionsUseCase, through
 * PermissionModule.provideIsNotificationsEnabledUseCase. The second input is the type
 * SessionProvider produces, and this factory's output is one of the inputs SdkProvider takes.
 */
package app.permission.di;

import notification.NotificationChecker;
import notification.permission.GetNotificationPermissionsUseCase;
import notification.permission.IsNotificationAndAlarmAllowedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportProvider implements
    Factory<IsNotificationAndAlarmAllowedUseCase> {
    private final PermissionModule module;

    private final Provider<NotificationChecker> source;

    /**
     * Source of the GetNotificationPermissionsUseCase passed as the module's second argument.
     */
    private final Provider<GetNotificationPermissionsUseCase> session;

    private ReportProvider(PermissionModule module, Provider<NotificationChecker> source,
                           Provider<GetNotificationPermissionsUseCase> session) {
        this.module = module;
        this.source = source;
        this.session = session;
    }

    /**
     * Both Providers are read on each call, checker first, then the session use case, and provide
     * passes them to the module in that order.
     */
    @Override
    public IsNotificationAndAlarmAllowedUseCase get() {
        return provide(module, source.get(), session.get());
    }

    public static ReportProvider create(PermissionModule module,
                                        Provider<NotificationChecker> source,
                                        Provider<GetNotificationPermissionsUseCase> session) {
        return new ReportProvider(module, source, session);
    }

    public static IsNotificationAndAlarmAllowedUseCase provide(PermissionModule module,
                                                               NotificationChecker source,
                                                               GetNotificationPermissionsUseCase session) {
        // checkNotNullFromProvides throws rather than let a null module result escape.
        return Preconditions.checkNotNullFromProvides(module.provideIsNotificationsEnabledUseCase(source, session));
    }
}
