package app.di.factory2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.analytics2.TagRepository;
import app.cycle4.FindDayOfCycleUseCase;
import app.library.ClearMenstrualFlowTagsUseCase;

/**
 * Builds a ClearMenstrualFlowTagsUseCase from the tag repository and a FindDayOfCycleUseCase.
 * PresenterFactory takes this type as its last input.
 */
public final class GatewayFactory implements d_2<ClearMenstrualFlowTagsUseCase> {
  private final CycleUseCaseFactory module;

  private final j_2<TagRepository> clientProvider;

  private final j_2<FindDayOfCycleUseCase> settingsProvider;

  private GatewayFactory(CycleUseCaseFactory module, j_2<TagRepository> clientProvider, j_2<FindDayOfCycleUseCase> settingsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  public static GatewayFactory create(CycleUseCaseFactory module,
      j_2<TagRepository> clientProvider,
      j_2<FindDayOfCycleUseCase> settingsProvider) {
    return new GatewayFactory(module, clientProvider, settingsProvider);
  }

  public static ClearMenstrualFlowTagsUseCase provideGateway(CycleUseCaseFactory instance,
      TagRepository arg1, FindDayOfCycleUseCase arg2) {
    return i_2.f(instance.createClearMenstrualFlowTags(arg1, arg2));
  }

  @Override
  public ClearMenstrualFlowTagsUseCase get() {
    // Both providers are resolved on every call, and nothing is cached here.
    return provideGateway(module, clientProvider.get(), settingsProvider.get());
  }
}
