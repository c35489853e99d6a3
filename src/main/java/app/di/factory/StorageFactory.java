/*
 * Binds ViewModelModule.provideUpdateReminderDateUseCase to Dagger's Factory interface so that
 * DeleteReminderUseCase can be requested through a Provider. get() resolves the ChangeListener and
 * hands it over through the static provideStorage().
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.reminder.interactor.DeleteReminderUseCase;

import app.meta.ChangeListener;

/**
 * Supplies DeleteReminderUseCase. Its ChangeListener comes from databaseProvider and is
 * resolved anew on every get().
 */
public final class StorageFactory implements Factory<DeleteReminderUseCase> {
  private final ViewModelModule module;

  private final Provider<ChangeListener> databaseProvider;

  private StorageFactory(ViewModelModule module,
      Provider<ChangeListener> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeleteReminderUseCase get() {
    // This factory caches nothing. DaggerAppComponent wraps it in DoubleCheck to get one
    // DeleteReminderUseCase per component.
    return provideStorage(module, databaseProvider.get());
  }

  public static StorageFactory create(ViewModelModule module,
      Provider<ChangeListener> databaseProvider) {
    return new StorageFactory(module, databaseProvider);
  }

  public static DeleteReminderUseCase provideStorage(ViewModelModule instance,
      ChangeListener reminderService) {
    // A null from the module throws a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateReminderDateUseCase(reminderService));
  }
}
