/*
 * Produces a CatchUpTaskInstancesUseCase from three inputs: a TaskSeriesDao, a
 * GenerateTaskInstancesUseCase and a DriftConceptionPlanTaskUseCase. get resolves all three
 * providers and delegates construction to
 * DailyTasksViewModelFactories.Companion.createCatchUpTaskInstancesUseCase, rejecting a null
 * result. Two of its inputs are use cases built by RepositoryFactory and MapperFactory, so in the
 * component those providers must be wired before this factory is created.
 */
package app.dailytasks;

import dailytask.interactor.CatchUpTaskInstancesUseCase;
import dailytask.interactor.DriftConceptionPlanTaskUseCase;
import dailytask.interactor.GenerateTaskInstancesUseCase;

import dailytasks.model.TaskSeriesDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class InteractorFactory implements Factory<CatchUpTaskInstancesUseCase> {
  private final Provider<TaskSeriesDao> networkProvider;

  private final Provider<GenerateTaskInstancesUseCase> repositoryProvider;

  private final Provider<DriftConceptionPlanTaskUseCase> mapperProvider;

  private InteractorFactory(Provider<TaskSeriesDao> networkProvider,
      Provider<GenerateTaskInstancesUseCase> repositoryProvider,
      Provider<DriftConceptionPlanTaskUseCase> mapperProvider) {
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static InteractorFactory create(Provider<TaskSeriesDao> networkProvider,
      Provider<GenerateTaskInstancesUseCase> repositoryProvider,
      Provider<DriftConceptionPlanTaskUseCase> mapperProvider) {
    return new InteractorFactory(networkProvider, repositoryProvider, mapperProvider);
  }

  /**
   * Static, so the three inputs can be passed directly. Their order must match the
   * DailyTasksViewModelFactories call.
   */
  public static CatchUpTaskInstancesUseCase provideInstance(TaskSeriesDao network,
      GenerateTaskInstancesUseCase repository, DriftConceptionPlanTaskUseCase mapper) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createCatchUpTaskInstancesUseCase(network, repository, mapper));
  }

  @Override
  public CatchUpTaskInstancesUseCase get() {
    // Resolution order is network, repository, mapper; in the component the repository provider is
    // memoized, so this receives the same GenerateTaskInstancesUseCase that UseCaseFactory gets.
    return provideInstance(networkProvider.get(), repositoryProvider.get(), mapperProvider.get());
  }
}
