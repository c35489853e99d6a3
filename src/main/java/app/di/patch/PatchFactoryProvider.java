/*
 * Dagger factory that builds a ReminderByTypeUseCase from a ReminderRepository by calling
 * PatchReminderModule.provideReminderFactory. The repository is fetched on each get().
 * PatchReminderComponent wraps this factory in DoubleCheck and gives it a repository provider that
 * reads AppComponent.getArticleRepository().
 */
package app.di.patch;

import app.meta.ReminderRepository;

import app.reminder.interactor.ReminderByTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PatchFactoryProvider implements Factory<ReminderByTypeUseCase> {
  private final PatchReminderModule module;

  private final Provider<ReminderRepository> profileProvider;

  private PatchFactoryProvider(
      PatchReminderModule module, Provider<ReminderRepository> profileProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
  }

  @Override
  public ReminderByTypeUseCase get() {
    // Without a DoubleCheck wrapper, each call here yields whatever the module returns anew.
    return provideReminderFactory(module, profileProvider.get());
  }

  /**
   * Stores its arguments unchecked.
   */
  public static PatchFactoryProvider create(
      PatchReminderModule module, Provider<ReminderRepository> profileProvider) {
    return new PatchFactoryProvider(module, profileProvider);
  }

  /**
   * Static form for callers already holding the repository. The result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ReminderByTypeUseCase provideReminderFactory(
      PatchReminderModule instance, ReminderRepository reminderRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReminderFactory(reminderRepository));
  }
}
