package app.dailytasks;

import dailytask.interactor.PruneTaskInstancesUseCase;

import dailytasks.model.TaskInstanceDao;

import inject.Guards;
import inject.Provider;
import inject.SupplierComponent;

/**
 * Supplies PruneTaskInstancesUseCase from the instance DAO alone. The module is called again on
 * every get().
 */
public final class GatewayFactory implements SupplierComponent<PruneTaskInstancesUseCase> {
  private final Provider<TaskInstanceDao> storageProvider;

  private GatewayFactory(Provider<TaskInstanceDao> storageProvider) {
    this.storageProvider = storageProvider;
  }

  public static GatewayFactory create(Provider<TaskInstanceDao> storageProvider) {
    return new GatewayFactory(storageProvider);
  }

  public static PruneTaskInstancesUseCase provideInstance(TaskInstanceDao storage) {
    return Guards.checkNotNullProvision(DailyTasksModule.INSTANCE.createPruneTaskInstancesUseCase(storage));
  }

  @Override
  public PruneTaskInstancesUseCase get() {
    return provideInstance(storageProvider.get());
  }
}
