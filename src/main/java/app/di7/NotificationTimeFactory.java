/*
 * Dagger factory producing a SaveReminderUseCase. Its get pulls a ReminderRepository and a
 * TrackEventUseCase from its providers and hands both to the module's provideSaveReminderUseCase,
 * rejecting a null result.
 */
package app.di7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;

import app.meta.ReminderRepository;

import app.reminder.interactor.SaveReminderUseCase;

public final class NotificationTimeFactory implements Factory<SaveReminderUseCase> {
    private final MultitimeReminderModule module;
    private final Provider<ReminderRepository> dataProvider;
    private final Provider<TrackEventUseCase> settingsProvider;

    private NotificationTimeFactory(MultitimeReminderModule module, Provider<ReminderRepository> dataProvider, Provider<TrackEventUseCase> settingsProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NotificationTimeFactory create(MultitimeReminderModule module, Provider<ReminderRepository> dataProvider, Provider<TrackEventUseCase> settingsProvider) {
        return new NotificationTimeFactory(module, dataProvider, settingsProvider);
    }

    public static SaveReminderUseCase provide(MultitimeReminderModule module, ReminderRepository dataSource, TrackEventUseCase analyticsService) {
        // A null from the module method is turned into a NullPointerException here rather than
        // being injected.
        return Preconditions.checkNotNullFromProvides(module.provideSaveReminderUseCase(dataSource, analyticsService));
    }

    @Override
    public SaveReminderUseCase get() {
        // Both providers are queried on each call and no result is cached, so sharing depends on
        // how the providers are scoped.
        return provide(module, dataProvider.get(), settingsProvider.get());
    }
}
