/*
 * Dagger factory for ClearMenstrualFlowTagsUseCase: get() resolves a TagRepository and a
 * FindDayOfCycleUseCase from its providers and hands both to the module's
 * createClearMenstrualFlowTags.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics2.TagRepository;
import app.cycle4.FindDayOfCycleUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

public final class GatewayFactory implements Factory<ClearMenstrualFlowTagsUseCase> {
  private final CycleUseCaseFactory module;

  private final Provider<TagRepository> clientProvider;

  private final Provider<FindDayOfCycleUseCase> settingsProvider;

  private GatewayFactory(CycleUseCaseFactory module, Provider<TagRepository> clientProvider, Provider<FindDayOfCycleUseCase> settingsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static GatewayFactory create(CycleUseCaseFactory module,
      Provider<TagRepository> clientProvider,
      Provider<FindDayOfCycleUseCase> settingsProvider) {
    return new GatewayFactory(module, clientProvider, settingsProvider);
  }

  /**
   * Static path usable without providers; checkNotNullFromProvides throws instead of passing on a
   * null from the module, so callers never receive null.
   */
  public static ClearMenstrualFlowTagsUseCase provideGateway(CycleUseCaseFactory instance,
      TagRepository arg1, FindDayOfCycleUseCase arg2) {
    return Preconditions.checkNotNullFromProvides(instance.createClearMenstrualFlowTags(arg1, arg2));
  }

  @Override
  public ClearMenstrualFlowTagsUseCase get() {
    // Providers are read on every call and nothing is cached here, so each get() asks the module
    // again.
    return provideGateway(module, clientProvider.get(), settingsProvider.get());
  }
}
