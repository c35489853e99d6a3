/*
 * Adapts PeriodReminderModule.provideGetReminderUseCase into a Factory of ReminderByTypeUseCase,
 * with a ReminderRepository provider as its only input.
 */
package app.di.reminder;

import app.reminder.period.PeriodReminderModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ReminderRepository;

import app.reminder.interactor.ReminderByTypeUseCase;

/**
 * Supplies ReminderByTypeUseCase through PeriodReminderModule. Nothing is cached here, so every get()
 * resolves the repository again and asks the module for a result.
 */
public final class ReminderProviderFactory implements Factory<ReminderByTypeUseCase> {
  private final PeriodReminderModule module;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private ReminderProviderFactory(PeriodReminderModule module,
                                  Provider<ReminderRepository> reminderRepositoryProvider) {
    this.module = module;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  /**
   * Only way to get an instance. Arguments are stored without checks: a null provider fails at the
   * first get(), and a null module fails when the static method calls it.
   */
  public static ReminderProviderFactory create(PeriodReminderModule module,
                                               Provider<ReminderRepository> reminderRepositoryProvider) {
    return new ReminderProviderFactory(module, reminderRepositoryProvider);
  }

  /**
   * The module method is provideGetReminderUseCase, and its result is returned typed as
   * ReminderByTypeUseCase. A null result makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static ReminderByTypeUseCase provideReminderByTypeUseCase(PeriodReminderModule module,
                                                                   ReminderRepository reminderRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetReminderUseCase(reminderRepository));
  }

  @Override
  public ReminderByTypeUseCase get() {
    return provideReminderByTypeUseCase(this.module, this.reminderRepositoryProvider.get());
  }
}
