/*
 * Produces a DriftConceptionPlanTaskUseCase from a TaskSeriesDao and a TaskInstanceDao via
 * DailyTasksViewModelFactories.Companion.createDriftConceptionPlanTaskUseCase, rejecting a null
 * result.
 */
package app.dailytasks;

import dailytask.interactor.DriftConceptionPlanTaskUseCase;

import dailytasks.model.TaskInstanceDao;
import dailytasks.model.TaskSeriesDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MapperFactory implements Factory<DriftConceptionPlanTaskUseCase> {
  private final Provider<TaskSeriesDao> networkProvider;

  private final Provider<TaskInstanceDao> storageProvider;

  private MapperFactory(Provider<TaskSeriesDao> networkProvider,
      Provider<TaskInstanceDao> storageProvider) {
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  public static MapperFactory create(Provider<TaskSeriesDao> networkProvider,
      Provider<TaskInstanceDao> storageProvider) {
    return new MapperFactory(networkProvider, storageProvider);
  }

  /**
   * Takes the TaskSeriesDao first and the TaskInstanceDao second, the opposite order from
   * FormatterFactory; the distinct types make a swapped call a compile error rather than a silent
   * mix-up.
   */
  public static DriftConceptionPlanTaskUseCase provideInstance(TaskSeriesDao network,
      TaskInstanceDao storage) {
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createDriftConceptionPlanTaskUseCase(network, storage));
  }

  @Override
  public DriftConceptionPlanTaskUseCase get() {
    // In the component both DAOs come from unmemoized parent adapters, so they are fetched again
    // on each call.
    return provideInstance(networkProvider.get(), storageProvider.get());
  }
}
