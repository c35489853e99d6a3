/*
 * Produces a GenerateTaskInstancesUseCase from a TaskInstanceDao via
 * DailyTasksViewModelFactories.Companion.createGenerateTaskInstancesUseCase.
 */
package app.dailytasks;

import dailytask.interactor.GenerateTaskInstancesUseCase;

import dailytasks.model.TaskInstanceDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<GenerateTaskInstancesUseCase> {
  private final Provider<TaskInstanceDao> storageProvider;

  private RepositoryFactory(Provider<TaskInstanceDao> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static RepositoryFactory create(Provider<TaskInstanceDao> storageProvider) {
    return new RepositoryFactory(storageProvider);
  }

  public static GenerateTaskInstancesUseCase provideInstance(TaskInstanceDao storage) {
    // A null result from the companion method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DailyTasksViewModelFactories.Companion.createGenerateTaskInstancesUseCase(storage));
  }

  @Override
  public GenerateTaskInstancesUseCase get() {
    // In the component this factory is memoized, and the one resulting instance feeds both
    // UseCaseFactory and InteractorFactory.
    return provideInstance(storageProvider.get());
  }
}
