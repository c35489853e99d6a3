package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;
import app.cycle4.FindCycleUseCase;

/**
 * Supplies FindCycleUseCase from CycleUseCaseModule.provideFindCycleUseCase, combining a
 * CycleEntityRepository and a PredictedCyclesService.
 */
public final class ProvideDownloaderFactory implements d_2<FindCycleUseCase> {
  private final CycleUseCaseModule module;

  /**
   * This field is named contextProvider, but it yields CycleEntityRepository, not an Android
   * context.
   */
  private final j_2<CycleEntityRepository> contextProvider;

  private final j_2<PredictedCyclesService> serviceProvider;

  private ProvideDownloaderFactory(CycleUseCaseModule module,
      j_2<CycleEntityRepository> contextProvider,
      j_2<PredictedCyclesService> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  public static ProvideDownloaderFactory create(CycleUseCaseModule module,
      j_2<CycleEntityRepository> contextProvider,
      j_2<PredictedCyclesService> serviceProvider) {
    return new ProvideDownloaderFactory(module, contextProvider, serviceProvider);
  }

  public static FindCycleUseCase provideDownloader(CycleUseCaseModule instance,
      CycleEntityRepository context, PredictedCyclesService service) {
    return i_2.f(instance.provideFindCycleUseCase(context, service));
  }

  @Override
  public FindCycleUseCase get() {
    // The repository comes before the service, matching the module method's parameter order.
    return provideDownloader(module, contextProvider.get(), serviceProvider.get());
  }
}
