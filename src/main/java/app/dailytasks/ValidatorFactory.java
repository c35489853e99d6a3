package app.dailytasks;

import dailytask.interactor.GetDailyTasksStartDateUseCase;

import storage.Storage;

import inject.Guards;
import inject.Provider;
import inject.SupplierComponent;

/**
 * Supplies GetDailyTasksStartDateUseCase from Storage alone. The module is called again each time
 * get() runs.
 */
public final class ValidatorFactory implements SupplierComponent<GetDailyTasksStartDateUseCase> {
  private final Provider<Storage> settingsProvider;

  private ValidatorFactory(Provider<Storage> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ValidatorFactory create(Provider<Storage> settingsProvider) {
    return new ValidatorFactory(settingsProvider);
  }

  public static GetDailyTasksStartDateUseCase provideInstance(Storage settings) {
    return Guards.checkNotNullProvision(DailyTasksModule.INSTANCE.createGetDailyTasksStartDateUseCase(settings));
  }

  @Override
  public GetDailyTasksStartDateUseCase get() {
    return provideInstance(settingsProvider.get());
  }
}
