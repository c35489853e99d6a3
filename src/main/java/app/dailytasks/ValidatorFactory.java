/*
 * Produces a GetDailyTasksStartDateUseCase from the Storage provider via
 * DailyTasksViewModelFactories.Companion.createGetDailyTasksStartDateUseCase.
 */
package app.dailytasks;

import dailytask.interactor.GetDailyTasksStartDateUseCase;

import storage.Storage;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ValidatorFactory implements Factory<GetDailyTasksStartDateUseCase> {
  private final Provider<Storage> settingsProvider;

  private ValidatorFactory(Provider<Storage> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ValidatorFactory create(Provider<Storage> settingsProvider) {
    return new ValidatorFactory(settingsProvider);
  }

  public static GetDailyTasksStartDateUseCase provideInstance(Storage settings) {
    // A null result throws a NullPointerException here instead of reaching the creator function
    // that consumes this use case.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createGetDailyTasksStartDateUseCase(settings));
  }

  @Override
  public GetDailyTasksStartDateUseCase get() {
    // Storage is fetched from the parent on each call; the component memoizes the use case itself.
    return provideInstance(settingsProvider.get());
  }
}
