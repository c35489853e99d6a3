/*
 * Produces DeleteReminderUseCase by passing a ChangeListener to
 * PeriodReminderModule.provideUpdateReminderDateUseCase. create() stores the module and the
 * listener provider. Each get() resolves the listener again and lets the static method delegate
 * and null-check the result.
 */
package app.di.reminder;

import app.reminder.period.PeriodReminderModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.meta.ChangeListener;

import app.reminder.interactor.DeleteReminderUseCase;

public final class ReminderSchedulerFactory implements Factory<DeleteReminderUseCase> {
  private final PeriodReminderModule module;

  /**
   * Resolved only inside get(), never at construction, so no listener is fetched until a use case
   * is requested.
   */
  private final Provider<ChangeListener> changeListenerProvider;

  private ReminderSchedulerFactory(PeriodReminderModule module,
                                   Provider<ChangeListener> changeListenerProvider) {
    this.module = module;
    this.changeListenerProvider = changeListenerProvider;
  }

  public static ReminderSchedulerFactory create(PeriodReminderModule module,
                                                Provider<ChangeListener> changeListenerProvider) {
    return new ReminderSchedulerFactory(module, changeListenerProvider);
  }

  /**
   * Usable directly with a ready listener. A null from the module throws NullPointerException here
   * instead of reaching callers.
   */
  public static DeleteReminderUseCase provideDeleteReminderUseCase(PeriodReminderModule module,
                                                                   ChangeListener changeListener) {
    return Preconditions.checkNotNullFromProvides(module.provideUpdateReminderDateUseCase(changeListener));
  }

  @Override
  public DeleteReminderUseCase get() {
    return provideDeleteReminderUseCase(this.module, this.changeListenerProvider.get());
  }
}
