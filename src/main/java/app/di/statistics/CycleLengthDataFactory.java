/*
 * Calls CycleLengthModule.provideAvgCycleLengthUseCase with the DradarioHolder resolved in get().
 * The result is returned after a non-null check that throws NullPointerException if the module
 * returns null.
 */
package app.di.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.dradario.DradarioHolder;

import app.cycle4.GetAvgCycleLengthUseCase;

/**
 * Supplies GetAvgCycleLengthUseCase, which depends only on DradarioHolder. In the card
 * component one memoized provider feeds this result to both the stats and the chart factories.
 */
public final class CycleLengthDataFactory implements Factory<GetAvgCycleLengthUseCase> {
  private final CycleLengthModule module;

  /**
   * In the card component this is TrackerProvider, which reads the holder through
   * AppComponent.getProfileRepository(). Nothing here caches, so repeated get() calls repeat that
   * lookup unless the factory is wrapped.
   */
  private final Provider<DradarioHolder> dradarioHolderProvider;

  private CycleLengthDataFactory(CycleLengthModule module,
                                 Provider<DradarioHolder> dradarioHolderProvider) {
    this.module = module;
    this.dradarioHolderProvider = dradarioHolderProvider;
  }

  public static CycleLengthDataFactory create(CycleLengthModule module,
                                              Provider<DradarioHolder> dradarioHolderProvider) {
    return new CycleLengthDataFactory(module, dradarioHolderProvider);
  }

  public static GetAvgCycleLengthUseCase provideCycleLengthData(CycleLengthModule module,
                                                                DradarioHolder dradarioHolder) {
    return Preconditions.checkNotNullFromProvides(module.provideAvgCycleLengthUseCase(dradarioHolder));
  }

  @Override
  public GetAvgCycleLengthUseCase get() {
    return provideCycleLengthData(this.module, this.dradarioHolderProvider.get());
  }
}
