/*
 * Produces a GetDayTasksUseCase by resolving a TaskInstanceDao provider and a TaskSeriesDao
 * provider and passing both to DailyTasksViewModelFactories.Companion.createGetDayTasksUseCase,
 * rejecting a null result.
 */
package app.dailytasks;

import dailytask.interactor.GetDayTasksUseCase;

import dailytasks.model.TaskInstanceDao;
import dailytasks.model.TaskSeriesDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FormatterFactory implements Factory<GetDayTasksUseCase> {
  private final Provider<TaskInstanceDao> storageProvider;

  private final Provider<TaskSeriesDao> networkProvider;

  private FormatterFactory(Provider<TaskInstanceDao> storageProvider,
      Provider<TaskSeriesDao> networkProvider) {
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  public static FormatterFactory create(Provider<TaskInstanceDao> storageProvider,
      Provider<TaskSeriesDao> networkProvider) {
    return new FormatterFactory(storageProvider, networkProvider);
  }

  /**
   * Takes the TaskInstanceDao first and the TaskSeriesDao second, the reverse of MapperFactory, so
   * calls to create must keep this order; the types differ, so a swapped call fails to compile.
   */
  public static GetDayTasksUseCase provideInstance(TaskInstanceDao storage,
      TaskSeriesDao network) {
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createGetDayTasksUseCase(storage, network));
  }

  @Override
  public GetDayTasksUseCase get() {
    return provideInstance(storageProvider.get(), networkProvider.get());
  }
}
