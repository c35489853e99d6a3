/*
 * Dagger factory that builds a SaveReminderUseCase from a ReminderRepository and a
 * TrackEventUseCase through PatchReminderModule.provideDependency. Both are fetched on each get(),
 * repository first. PatchReminderComponent wraps this factory in DoubleCheck, so there its result
 * is reused after the first successful call.
 */
package app.di.patch;

import app.meta.ReminderRepository;

import app.reminder.interactor.SaveReminderUseCase;

import app.content2.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DependencyProvider implements Factory<SaveReminderUseCase> {
  private final PatchReminderModule module;

  private final Provider<ReminderRepository> profileProvider;

  private final Provider<TrackEventUseCase> contextProvider;

  private DependencyProvider(PatchReminderModule module,
      Provider<ReminderRepository> profileProvider, Provider<TrackEventUseCase> contextProvider) {
    this.module = module;
    this.profileProvider = profileProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveReminderUseCase get() {
    return provideDependency(module, profileProvider.get(), contextProvider.get());
  }

  /**
   * No checks: arguments are stored as given.
   */
  public static DependencyProvider create(PatchReminderModule module,
      Provider<ReminderRepository> profileProvider,
      Provider<TrackEventUseCase> contextProvider) {
    return new DependencyProvider(module, profileProvider, contextProvider);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides when the module returns null.
   */
  public static SaveReminderUseCase provideDependency(PatchReminderModule instance,
      ReminderRepository reminderRepository, TrackEventUseCase trackEventUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideDependency(reminderRepository, trackEventUseCase));
  }
}
