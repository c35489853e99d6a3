/*
 * Dagger factory for FindCycleUseCase that keeps the module plus a CycleEntityRepository provider
 * and a PredictedCyclesService provider, and resolves them only when get() is called. No result is
 * cached, so each get() calls the module method again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cycle3.CycleEntityRepository;
import app.cycle3.PredictedCyclesService;

import app.cycle4.FindCycleUseCase;

/**
 * Builds FindCycleUseCase through UseCaseModule.providePredictedCycles. The repository and the
 * predicted-cycle service are fetched from their providers on each get(), in that order.
 */
public final class SyncPresenterProvider implements Factory<FindCycleUseCase> {
  private final UseCaseModule module;

  private final Provider<CycleEntityRepository> gatewayProvider;

  private final Provider<PredictedCyclesService> contextProvider;

  private SyncPresenterProvider(
      UseCaseModule module,
      Provider<CycleEntityRepository> gatewayProvider,
      Provider<PredictedCyclesService> contextProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FindCycleUseCase get() {
    return provideSyncPresenter(module, gatewayProvider.get(), contextProvider.get());
  }

  public static SyncPresenterProvider create(
      UseCaseModule module,
      Provider<CycleEntityRepository> gatewayProvider,
      Provider<PredictedCyclesService> contextProvider) {
    // Stores the arguments as given, without checking them.
    return new SyncPresenterProvider(module, gatewayProvider, contextProvider);
  }

  /**
   * Static entry that skips the providers; checkNotNullFromProvides turns a null from
   * providePredictedCycles into a NullPointerException.
   */
  public static FindCycleUseCase provideSyncPresenter(
      UseCaseModule instance, CycleEntityRepository trackerGateway, PredictedCyclesService predictedCyclesService) {
    return Preconditions.checkNotNullFromProvides(instance.providePredictedCycles(trackerGateway, predictedCyclesService));
  }
}
