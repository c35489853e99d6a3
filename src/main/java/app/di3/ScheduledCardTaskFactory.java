/*
 * Builds a ScheduledCardTask through app.di.UseCaseModule.provideRestoreEvbeLiaReminderUseCase and
 * resolves the ChangeListener only when get() is called.
 */
package app.di3;

import app.di.UseCaseModule;
import dagger.internal.Preconditions;
import app.meta.ChangeListener;
import dagger.internal.Factory;
import dagger.internal.Provider;
import promo.reminder.ScheduledCardTask;

/**
 * Supplies the ScheduledCardTask type that EvbeLiaReminderUseCaseFactory takes as its first
 * dependency. It is built from a ChangeListener.
 */
public final class ScheduledCardTaskFactory implements Factory<ScheduledCardTask> {
  /**
   * This is the app.di UseCaseModule, a different type from the app.di5 and app.di13 modules of
   * the same simple name that other factories here use.
   */
  private final UseCaseModule module;

  private final Provider<ChangeListener> dataProvider;

  private ScheduledCardTaskFactory(UseCaseModule module, Provider<ChangeListener> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static ScheduledCardTaskFactory create(UseCaseModule module, Provider<ChangeListener> dataProvider) {
    return new ScheduledCardTaskFactory(module, dataProvider);
  }

  public static ScheduledCardTask provideInstance(UseCaseModule module, ChangeListener changeListener) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRestoreEvbeLiaReminderUseCase(changeListener));
  }

  @Override
  public ScheduledCardTask get() {
    // Asks the listener provider and calls the module method again on every call.
    return provideInstance(module, dataProvider.get());
  }
}
