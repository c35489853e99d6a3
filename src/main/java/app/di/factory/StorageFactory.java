package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.reminder.interactor.DeleteReminderUseCase;

import reminder.service.ReminderService;

/**
 * Supplies DeleteReminderUseCase. Its ReminderService comes from databaseProvider and is
 * resolved anew on every get().
 */
public final class StorageFactory implements Factory<DeleteReminderUseCase> {
  private final ViewModelModule module;

  private final Provider<ReminderService> databaseProvider;

  private StorageFactory(ViewModelModule module,
      Provider<ReminderService> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeleteReminderUseCase get() {
    return provideStorage(module, databaseProvider.get());
  }

  public static StorageFactory create(ViewModelModule module,
      Provider<ReminderService> databaseProvider) {
    return new StorageFactory(module, databaseProvider);
  }

  public static DeleteReminderUseCase provideStorage(ViewModelModule instance,
      ReminderService reminderService) {
    // A null from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateReminderDateUseCase(reminderService));
  }
}
