/*
 * Yields a CreatePCOSReminderUseCase by fetching a ReminderRepository from its provider and
 * passing it to the module's createPcosReminderUseCase method, rejecting a null result.
 */
package ix;

import app.meta.ReminderRepository;

import app.reminder3.CreatePCOSReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProvidesCacheFactory implements Factory<CreatePCOSReminderUseCase> {
  private final PlanningPregnancyModule module;

  private final Provider<ReminderRepository> cacheProvider;

  private ProvidesCacheFactory(PlanningPregnancyModule module, Provider<ReminderRepository> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static ProvidesCacheFactory create(PlanningPregnancyModule module,
      Provider<ReminderRepository> cacheProvider) {
    return new ProvidesCacheFactory(module, cacheProvider);
  }

  public static CreatePCOSReminderUseCase provideCache(PlanningPregnancyModule instance,
      ReminderRepository cache) {
    return Preconditions.checkNotNullFromProvides(instance.createPcosReminderUseCase(cache));
  }

  /**
   * Nothing is memoized: each call fetches a repository and invokes the module method again, so
   * repeated calls can return distinct use cases.
   */
  @Override
  public CreatePCOSReminderUseCase get() {
    return provideCache(module, cacheProvider.get());
  }
}
