/*
 * Dagger factory that produces a ScheduledCardTask from a ChangeListener by calling
 * UseCaseModule.provideRestoreEvbeLiaReminderUseCase on every get(), with no caching.
 */
package app.di;

import app.meta.ChangeListener;

import promo.reminder.ScheduledCardTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SyncRepositoryProvider implements Factory<ScheduledCardTask> {
  private final UseCaseModule module;

  private final Provider<ChangeListener> settingsProvider;

  private SyncRepositoryProvider(UseCaseModule module,
      Provider<ChangeListener> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ScheduledCardTask get() {
    // The listener is fetched fresh from its provider on each call.
    return provideSyncRepository(module, settingsProvider.get());
  }

  public static SyncRepositoryProvider create(UseCaseModule module,
      Provider<ChangeListener> settingsProvider) {
    return new SyncRepositoryProvider(module, settingsProvider);
  }

  /**
   * Static form; checkNotNullFromProvides throws NullPointerException if the module method returns
   * null.
   */
  public static ScheduledCardTask provideSyncRepository(UseCaseModule instance,
      ChangeListener changeListener) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestoreEvbeLiaReminderUseCase(changeListener));
  }
}
