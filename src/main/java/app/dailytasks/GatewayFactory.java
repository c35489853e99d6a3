/*
 * Produces a PruneTaskInstancesUseCase from a single TaskInstanceDao provider via
 * DailyTasksViewModelFactories.Companion.createPruneTaskInstancesUseCase.
 */
package app.dailytasks;

import dailytask.interactor.PruneTaskInstancesUseCase;

import dailytasks.model.TaskInstanceDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class GatewayFactory implements Factory<PruneTaskInstancesUseCase> {
  private final Provider<TaskInstanceDao> storageProvider;

  private GatewayFactory(Provider<TaskInstanceDao> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static GatewayFactory create(Provider<TaskInstanceDao> storageProvider) {
    return new GatewayFactory(storageProvider);
  }

  public static PruneTaskInstancesUseCase provideInstance(TaskInstanceDao storage) {
    // A null result from the companion method throws a NullPointerException here instead of being
    // handed to dependents.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createPruneTaskInstancesUseCase(storage));
  }

  @Override
  public PruneTaskInstancesUseCase get() {
    // Resolves the DAO on each call; the component caches the use case by wrapping this factory in
    // DoubleCheck.
    return provideInstance(storageProvider.get());
  }
}
