/*
 * Builds SaveReminderUseCase from a ReminderRepository and a TrackEventUseCase through
 * PeriodReminderModule. get() resolves the repository first, then the tracker. The static method
 * passes both to the module in that order and throws NullPointerException if the module returns
 * null. Callers holding ready instances can call the static method directly.
 */
package app.di.reminder;

import app.reminder.period.PeriodReminderModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ReminderRepository;

import app.content2.TrackEventUseCase;

import app.reminder.interactor.SaveReminderUseCase;

public final class ReminderUseCaseFactory implements Factory<SaveReminderUseCase> {
  private final PeriodReminderModule module;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  /**
   * PeriodReminderSettingsPresenterFactory also takes this provider type. Whether both factories
   * receive one shared TrackEventUseCase depends on the providers passed in, since neither class
   * caches.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  /**
   * Stores references only; no use case is built until get().
   */
  private ReminderUseCaseFactory(PeriodReminderModule module,
                                 Provider<ReminderRepository> reminderRepositoryProvider,
                                 Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.module = module;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  public static ReminderUseCaseFactory create(PeriodReminderModule module,
                                              Provider<ReminderRepository> reminderRepositoryProvider,
                                              Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new ReminderUseCaseFactory(module, reminderRepositoryProvider, trackEventUseCaseProvider);
  }

  public static SaveReminderUseCase provideSaveReminderUseCase(PeriodReminderModule module,
                                                               ReminderRepository reminderRepository,
                                                               TrackEventUseCase trackEventUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.provideSaveReminderUseCase(reminderRepository, trackEventUseCase));
  }

  @Override
  public SaveReminderUseCase get() {
    return provideSaveReminderUseCase(this.module, this.reminderRepositoryProvider.get(),
        this.trackEventUseCaseProvider.get());
  }
}
