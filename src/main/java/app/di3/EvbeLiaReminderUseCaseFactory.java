/*
 * Builds an EvbeLiaReminderUseCase through AppModule.provideRestoreRemindersUseCase from four
 * inputs: a ScheduledCardTask, a ReminderRepository, a TrackEventUseCase and a ChangeListener. The
 * providers are kept unresolved until get(), which asks each one in that order and hands the
 * results to the static provideInstance.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.content2.TrackEventUseCase;
import app.meta.ChangeListener;
import app.meta.ReminderRepository;
import app.reminder.interactor.EvbeLiaReminderUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import promo.reminder.ScheduledCardTask;

/**
 * Produces EvbeLiaReminderUseCase, which RootPresenterFactory consumes. It takes a
 * ScheduledCardTask and a ChangeListener. The ScheduledCardTask type is itself built from a
 * ChangeListener, so both receive the same listener only if its provider returns a shared one.
 */
public final class EvbeLiaReminderUseCaseFactory implements Factory<EvbeLiaReminderUseCase> {
  private final AppModule module;

  /**
   * This provider is asked before fourthProvider, so any ChangeListener needed to build the task
   * is resolved before the listener passed directly to the use case.
   */
  private final Provider<ScheduledCardTask> firstProvider;

  private final Provider<ReminderRepository> secondProvider;

  private final Provider<TrackEventUseCase> thirdProvider;

  private final Provider<ChangeListener> fourthProvider;

  private EvbeLiaReminderUseCaseFactory(AppModule module, Provider<ScheduledCardTask> firstProvider,
      Provider<ReminderRepository> secondProvider, Provider<TrackEventUseCase> thirdProvider,
      Provider<ChangeListener> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static EvbeLiaReminderUseCaseFactory create(AppModule module, Provider<ScheduledCardTask> firstProvider,
      Provider<ReminderRepository> secondProvider, Provider<TrackEventUseCase> thirdProvider,
      Provider<ChangeListener> fourthProvider) {
    return new EvbeLiaReminderUseCaseFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static EvbeLiaReminderUseCase provideInstance(AppModule module,
      ScheduledCardTask scheduledCardTask, ReminderRepository reminderRepository,
      TrackEventUseCase trackEventUseCase, ChangeListener changeListener) {
    // Throws NullPointerException if the module method returns null, so a null use case never
    // reaches a caller of this method.
    return Preconditions.checkNotNullFromProvides(module.provideRestoreRemindersUseCase(scheduledCardTask, reminderRepository, trackEventUseCase, changeListener));
  }

  @Override
  public EvbeLiaReminderUseCase get() {
    // Left-to-right argument evaluation fixes the resolution order: the scheduled task, the
    // repository, the event tracker, then the listener.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
