package ix;

import app.meta.ReminderRepository;

import app.reminder3.CreatePCOSReminderUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

public final class ProvidesCacheFactory implements d_2<CreatePCOSReminderUseCase> {
  private final BraviVanModule module;

  private final j_2<ReminderRepository> cacheProvider;

  private ProvidesCacheFactory(BraviVanModule module, j_2<ReminderRepository> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static ProvidesCacheFactory create(BraviVanModule module,
      j_2<ReminderRepository> cacheProvider) {
    return new ProvidesCacheFactory(module, cacheProvider);
  }

  /**
   * Builds the use case from an already resolved repository, so callers holding a module can use
   * it without a provider.
   */
  public static CreatePCOSReminderUseCase provideCache(BraviVanModule instance,
      ReminderRepository cache) {
    return i_2.f(instance.createPcosReminderUseCase(cache));
  }

  /**
   * Reads cacheProvider and calls the module again on every call; this factory keeps no instance.
   */
  @Override
  public CreatePCOSReminderUseCase get() {
    return provideCache(module, cacheProvider.get());
  }
}
