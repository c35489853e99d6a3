/*
 * Dagger factory that assembles a MultitimeReminderSettingsPresenter from the module and five
 * use-case providers. Each get call asks every provider for an instance and passes them, by
 * position, through the static provide to the module's provide method. That static helper can also
 * be used when the caller already holds the instances. Construction goes only through create,
 * since the constructor is private.
 */
package app.di7;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.reminder.multitime.mvp.MultitimeReminderSettingsPresenter;

import app.content2.TrackEventUseCase;

import app.permission2.IsNotificationsEnabledUseCase;

import app.reminder.interactor.DeleteReminderUseCase;
import app.reminder.interactor.ReminderByTypeUseCase;
import app.reminder.interactor.SaveReminderUseCase;

/**
 * Holds only the module and the providers; no presenter is stored between calls.
 */
public final class MultitimeReminderSettingsPresenterFactory implements Factory<MultitimeReminderSettingsPresenter> {
    private final MultitimeReminderModule module;
    private final Provider<TrackEventUseCase> settingsProvider;
    private final Provider<ReminderByTypeUseCase> reminderProvider;
    private final Provider<SaveReminderUseCase> timeProvider;
    private final Provider<DeleteReminderUseCase> weekdayProvider;
    private final Provider<IsNotificationsEnabledUseCase> reminderRepositoryProvider;

    private MultitimeReminderSettingsPresenterFactory(MultitimeReminderModule module, Provider<TrackEventUseCase> settingsProvider, Provider<ReminderByTypeUseCase> reminderProvider, Provider<SaveReminderUseCase> timeProvider, Provider<DeleteReminderUseCase> weekdayProvider, Provider<IsNotificationsEnabledUseCase> reminderRepositoryProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.reminderProvider = reminderProvider;
        this.timeProvider = timeProvider;
        this.weekdayProvider = weekdayProvider;
        this.reminderRepositoryProvider = reminderRepositoryProvider;
    }

    public static MultitimeReminderSettingsPresenterFactory create(MultitimeReminderModule module, Provider<TrackEventUseCase> settingsProvider, Provider<ReminderByTypeUseCase> reminderProvider, Provider<SaveReminderUseCase> timeProvider, Provider<DeleteReminderUseCase> weekdayProvider, Provider<IsNotificationsEnabledUseCase> reminderRepositoryProvider) {
        return new MultitimeReminderSettingsPresenterFactory(module, settingsProvider, reminderProvider, timeProvider, weekdayProvider, reminderRepositoryProvider);
    }

    public static MultitimeReminderSettingsPresenter provide(MultitimeReminderModule module, TrackEventUseCase analyticsTracker, ReminderByTypeUseCase getReminderUseCase, SaveReminderUseCase saveReminderUseCase, DeleteReminderUseCase getWeekdaysUseCase, IsNotificationsEnabledUseCase getSettingsUseCase) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null presenter never reaches the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideMultitimeReminderSettingsPresenter(analyticsTracker, getReminderUseCase, saveReminderUseCase, getWeekdaysUseCase, getSettingsUseCase));
    }

    @Override
    public MultitimeReminderSettingsPresenter get() {
        // Providers are resolved on every call, in parameter order. Whether repeated calls share
        // instances depends on how those providers are scoped, because this factory keeps no
        // cache.
        return provide(module, settingsProvider.get(), reminderProvider.get(), timeProvider.get(), weekdayProvider.get(), reminderRepositoryProvider.get());
    }
}
