/*
 * Supplies DradarioReminderSettingsPresenter objects through DradarioReminderModule. The static
 * create method stores the module and five providers. Each get call pulls one value from every
 * provider and hands them to the static providePresenter, which asks the module to build the
 * presenter and rejects a null result. Nothing is cached here, so whether callers share a
 * presenter depends on how the surrounding graph wraps this factory.
 */
package app.dradario.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.reminder.dradario.mvp.DradarioReminderSettingsPresenter;

import app.content2.TrackEventUseCase;
import app.permission2.IsNotificationsEnabledUseCase;
import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

/**
 * Builds DradarioReminderSettingsPresenter from five use cases through the module. Field
 * names such as dateProvider and mapperProvider do not describe their contents, so rely on each
 * Provider's generic type.
 */
public final class DradarioReminderSettingsPresenterFactory implements Factory<DradarioReminderSettingsPresenter> {
    private final DradarioReminderModule module;

    private final Provider<TrackEventUseCase> contextProvider;

    private final Provider<ReminderByTypeUseCase> repositoryProvider;

    private final Provider<SaveReminderUseCase> dateProvider;

    private final Provider<DeleteReminderUseCase> mapperProvider;

    private final Provider<IsNotificationsEnabledUseCase> serviceProvider;

    private DradarioReminderSettingsPresenterFactory(DradarioReminderModule module,
            Provider<TrackEventUseCase> contextProvider,
            Provider<ReminderByTypeUseCase> repositoryProvider,
            Provider<SaveReminderUseCase> dateProvider,
            Provider<DeleteReminderUseCase> mapperProvider,
            Provider<IsNotificationsEnabledUseCase> serviceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.dateProvider = dateProvider;
        this.mapperProvider = mapperProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The providers are read left to right on every call, so any work they do runs in that order
     * each time a presenter is requested.
     */
    @Override
    public DradarioReminderSettingsPresenter get() {
        return providePresenter(module, contextProvider.get(), repositoryProvider.get(), dateProvider.get(), mapperProvider.get(), serviceProvider.get());
    }

    public static DradarioReminderSettingsPresenterFactory create(DradarioReminderModule module,
            Provider<TrackEventUseCase> contextProvider,
            Provider<ReminderByTypeUseCase> repositoryProvider,
            Provider<SaveReminderUseCase> dateProvider,
            Provider<DeleteReminderUseCase> mapperProvider,
            Provider<IsNotificationsEnabledUseCase> serviceProvider) {
        return new DradarioReminderSettingsPresenterFactory(module, contextProvider, repositoryProvider, dateProvider, mapperProvider, serviceProvider);
    }

    /**
     * Being static, this can build a presenter from use cases that are already resolved, without
     * creating a factory. Its parameter names match neither the fields nor the types they carry,
     * so match arguments by position and type.
     */
    public static DradarioReminderSettingsPresenter providePresenter(DradarioReminderModule instance,
            TrackEventUseCase context,
            ReminderByTypeUseCase source,
            SaveReminderUseCase dayRepository,
            DeleteReminderUseCase dateResourcesProvider,
            IsNotificationsEnabledUseCase service) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null presenter never reaches the place it is injected.
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(context, source, dayRepository, dateResourcesProvider, service));
    }
}
