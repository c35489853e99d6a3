package app.dailytasks;

import dailytask.interactor.GenerateTaskInstancesUseCase;

import dailytasks.model.TaskInstanceDao;

import inject.Guards;
import inject.Provider;
import inject.SupplierComponent;

/**
 * Supplies GenerateTaskInstancesUseCase from the instance DAO alone. UseCaseFactory and
 * InteractorFactory both take its output as an input.
 */
public final class RepositoryFactory implements SupplierComponent<GenerateTaskInstancesUseCase> {
  private final Provider<TaskInstanceDao> storageProvider;

  private RepositoryFactory(Provider<TaskInstanceDao> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static RepositoryFactory create(Provider<TaskInstanceDao> storageProvider) {
    return new RepositoryFactory(storageProvider);
  }

  public static GenerateTaskInstancesUseCase provideInstance(TaskInstanceDao storage) {
    return Guards.checkNotNullProvision(DailyTasksModule.INSTANCE.createGenerateTaskInstancesUseCase(storage));
  }

  @Override
  public GenerateTaskInstancesUseCase get() {
    return provideInstance(storageProvider.get());
  }
}
