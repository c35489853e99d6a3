/*
 * Supplies IsOCReminderActiveUseCase, an input of SymptomListPresenterFactory, by passing a
 * ReminderRepository to DomainModule.provideIsOCReminderActiveUseCase.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.meta.ReminderRepository;
import app.reminder2.IsOCReminderActiveUseCase;

public final class PremiumSyncFactory implements Factory<IsOCReminderActiveUseCase> {
  private final DomainModule module;

  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private PremiumSyncFactory(DomainModule module,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    this.module = module;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  public static PremiumSyncFactory create(DomainModule module,
      Provider<ReminderRepository> reminderRepositoryProvider) {
    return new PremiumSyncFactory(module, reminderRepositoryProvider);
  }

  public static IsOCReminderActiveUseCase provide(DomainModule instance,
      ReminderRepository reminderRepository) {
    // A null return from the module throws a NullPointerException here rather than reaching the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIsOCReminderActiveUseCase(reminderRepository));
  }

  @Override
  public IsOCReminderActiveUseCase get() {
    // The repository provider is called on each get, so every call builds its use case from
    // whatever repository that provider returns at the time.
    return provide(module, reminderRepositoryProvider.get());
  }
}
