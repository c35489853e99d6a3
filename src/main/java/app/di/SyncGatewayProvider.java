/*
 * Dagger factory that turns four injected dependencies into an EvbeLiaReminderUseCase by
 * delegating to UseCaseModule.provideEvbeLiaReminderService. create() only stores the module and
 * providers, and no dependency is resolved until get(), which passes the fetched values to the
 * static provideSyncGateway. Nothing is cached, so every get() yields whatever the module method
 * returns for that call.
 */
package app.di;

import app.meta.ChangeListener;
import app.meta.ReminderRepository;

import app.content2.TrackEventUseCase;

import promo.reminder.ScheduledCardTask;

import app.reminder.interactor.EvbeLiaReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds EvbeLiaReminderUseCase from four providers. All four are asked on each get(), in the
 * order card task, repository, analytics, listener.
 */
public final class SyncGatewayProvider implements Factory<EvbeLiaReminderUseCase> {
  private final UseCaseModule module;

  /**
   * Provider of the ScheduledCardTask, which is passed first to the module method.
   */
  private final Provider<ScheduledCardTask> repositoryProvider;

  private final Provider<ReminderRepository> profileProvider;

  private final Provider<TrackEventUseCase> contextProvider;

  private final Provider<ChangeListener> settingsProvider;

  private SyncGatewayProvider(
      UseCaseModule module,
      Provider<ScheduledCardTask> repositoryProvider,
      Provider<ReminderRepository> profileProvider,
      Provider<TrackEventUseCase> contextProvider,
      Provider<ChangeListener> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.profileProvider = profileProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EvbeLiaReminderUseCase get() {
    return provideSyncGateway(
        module, repositoryProvider.get(), profileProvider.get(), contextProvider.get(), settingsProvider.get());
  }

  /**
   * Only stores references; a null provider is not rejected here and fails on the first get().
   */
  public static SyncGatewayProvider create(
      UseCaseModule module,
      Provider<ScheduledCardTask> repositoryProvider,
      Provider<ReminderRepository> profileProvider,
      Provider<TrackEventUseCase> contextProvider,
      Provider<ChangeListener> settingsProvider) {
    return new SyncGatewayProvider(
        module, repositoryProvider, profileProvider, contextProvider, settingsProvider);
  }

  /**
   * Static form usable without a factory instance; checkNotNullFromProvides throws
   * NullPointerException if provideEvbeLiaReminderService returns null, so a null use case never
   * reaches callers.
   */
  public static EvbeLiaReminderUseCase provideSyncGateway(
      UseCaseModule instance,
      ScheduledCardTask scheduledCardTask,
      ReminderRepository reminderRepository,
      TrackEventUseCase trackEventUseCase,
          ChangeListener articleService) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideEvbeLiaReminderService(scheduledCardTask, reminderRepository, trackEventUseCase, articleService));
  }
}
