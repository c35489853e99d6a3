package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.meta.ReminderRepository;
import app.reminder2.IsOCReminderActiveUseCase;

/**
 * Supplies IsOCReminderActiveUseCase over a ReminderRepository. SymptomListPresenterFactory takes
 * this type as input.
 */
public final class PremiumSyncFactory implements d_2<IsOCReminderActiveUseCase> {
  private final DomainModule module;

  private final j_2<ReminderRepository> reminderRepositoryProvider;

  private PremiumSyncFactory(DomainModule module,
      j_2<ReminderRepository> reminderRepositoryProvider) {
    this.module = module;
    this.reminderRepositoryProvider = reminderRepositoryProvider;
  }

  public static PremiumSyncFactory create(DomainModule module,
      j_2<ReminderRepository> reminderRepositoryProvider) {
    return new PremiumSyncFactory(module, reminderRepositoryProvider);
  }

  public static IsOCReminderActiveUseCase provide(DomainModule instance,
      ReminderRepository reminderRepository) {
    return i_2.f(instance.provideIsOCReminderActiveUseCase(reminderRepository));
  }

  /**
   * The repository is resolved anew from its provider on every call.
   */
  @Override
  public IsOCReminderActiveUseCase get() {
    return provide(module, reminderRepositoryProvider.get());
  }
}
