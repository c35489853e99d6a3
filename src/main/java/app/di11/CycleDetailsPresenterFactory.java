/*
 * Supplies a CycleDetailsPresenter to a Dagger graph. create stores the module and three
 * providers; get() pulls one value from each provider, and the static provide passes them to the
 * module and rejects a null result. Because provide is static, it can also be called directly with
 * use cases that are already built.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ui.pelvitor.CycleDetailsModule;

import app.content2.TrackEventUseCase;
import app.cycle4.GetCycleSummaryUseCase;
import app.cycle4.GetNextCycleUseCase;

import com.gartavio.womancalendar.cycle.details.mvp.CycleDetailsPresenter;

/**
 * Builds a CycleDetailsPresenter through CycleDetailsModule.provideCycleDetailsPresenter. The factory keeps no built instance,
 * so every get() passes freshly fetched dependencies to the module.
 */
public final class CycleDetailsPresenterFactory implements Factory<CycleDetailsPresenter> {
  private final CycleDetailsModule module;

  /**
   * Supplies the TrackEventUseCase, which is the first argument passed to the module.
   */
  private final Provider<TrackEventUseCase> gatewayProvider;

  private final Provider<GetNextCycleUseCase> useCaseProvider;

  /**
   * Supplies the GetCycleSummaryUseCase, which is the third argument passed to the module.
   */
  private final Provider<GetCycleSummaryUseCase> sessionProvider;

  private CycleDetailsPresenterFactory(CycleDetailsModule module,
      Provider<TrackEventUseCase> gatewayProvider, Provider<GetNextCycleUseCase> useCaseProvider,
      Provider<GetCycleSummaryUseCase> sessionProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  public static CycleDetailsPresenterFactory create(CycleDetailsModule module,
      Provider<TrackEventUseCase> gatewayProvider, Provider<GetNextCycleUseCase> useCaseProvider,
      Provider<GetCycleSummaryUseCase> sessionProvider) {
    return new CycleDetailsPresenterFactory(module, gatewayProvider, useCaseProvider, sessionProvider);
  }

  public static CycleDetailsPresenter provide(CycleDetailsModule instance,
      TrackEventUseCase trackEventUseCase, GetNextCycleUseCase getNextCycleUseCase,
      GetCycleSummaryUseCase getCycleSummaryUseCase) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleDetailsPresenter(trackEventUseCase, getNextCycleUseCase, getCycleSummaryUseCase));
  }

  @Override
  public CycleDetailsPresenter get() {
    // Argument order must match provideCycleDetailsPresenter: the tracking use case, then the
    // next-cycle use case, then the summary use case.
    return provide(module, gatewayProvider.get(), useCaseProvider.get(), sessionProvider.get());
  }
}
