/*
 * Produces a SeedDefaultTaskSeriesUseCase from a Storage, a TaskSeriesDao and a
 * GenerateTaskInstancesUseCase. On get it resolves the three providers and passes them to
 * DailyTasksViewModelFactories.Companion.createSeedDefaultTaskSeriesUseCase. The
 * GenerateTaskInstancesUseCase input comes from RepositoryFactory, so that provider must be wired
 * before this factory is created.
 */
package app.dailytasks;

import dailytask.interactor.GenerateTaskInstancesUseCase;
import dailytask.interactor.SeedDefaultTaskSeriesUseCase;

import dailytasks.model.TaskSeriesDao;

import storage.Storage;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UseCaseFactory implements Factory<SeedDefaultTaskSeriesUseCase> {
  private final Provider<Storage> settingsProvider;

  private final Provider<TaskSeriesDao> networkProvider;

  private final Provider<GenerateTaskInstancesUseCase> repositoryProvider;

  private UseCaseFactory(Provider<Storage> settingsProvider,
      Provider<TaskSeriesDao> networkProvider,
      Provider<GenerateTaskInstancesUseCase> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UseCaseFactory create(Provider<Storage> settingsProvider,
      Provider<TaskSeriesDao> networkProvider,
      Provider<GenerateTaskInstancesUseCase> repositoryProvider) {
    return new UseCaseFactory(settingsProvider, networkProvider, repositoryProvider);
  }

  public static SeedDefaultTaskSeriesUseCase provideInstance(Storage settings, TaskSeriesDao network,
      GenerateTaskInstancesUseCase repository) {
    // Arguments are positional: Storage, then TaskSeriesDao, then GenerateTaskInstancesUseCase. A
    // null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createSeedDefaultTaskSeriesUseCase(settings, network, repository));
  }

  @Override
  public SeedDefaultTaskSeriesUseCase get() {
    // Resolves the providers left to right; an exception from one stops the rest.
    return provideInstance(settingsProvider.get(), networkProvider.get(), repositoryProvider.get());
  }
}
