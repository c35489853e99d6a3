package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ui.pelvitor.PelviTorModule;

import app.content2.TrackEventUseCase;
import app.cycle4.GetCycleSummaryUseCase;
import app.cycle4.GetNextCycleUseCase;

import com.gartavio.womancalendar.cycle.details.mvp.PelviTorPresenter;

/**
 * Builds a PelviTorPresenter through PelviTorModule.providePelviTorPresenter. The factory keeps no built instance,
 * so every get() passes freshly fetched dependencies to the module.
 */
public final class PelviTorPresenterFactory implements Factory<PelviTorPresenter> {
  private final PelviTorModule module;

  private final Provider<TrackEventUseCase> gatewayProvider;

  private final Provider<GetNextCycleUseCase> useCaseProvider;

  private final Provider<GetCycleSummaryUseCase> sessionProvider;

  private PelviTorPresenterFactory(PelviTorModule module,
      Provider<TrackEventUseCase> gatewayProvider, Provider<GetNextCycleUseCase> useCaseProvider,
      Provider<GetCycleSummaryUseCase> sessionProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.useCaseProvider = useCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  public static PelviTorPresenterFactory create(PelviTorModule module,
      Provider<TrackEventUseCase> gatewayProvider, Provider<GetNextCycleUseCase> useCaseProvider,
      Provider<GetCycleSummaryUseCase> sessionProvider) {
    return new PelviTorPresenterFactory(module, gatewayProvider, useCaseProvider, sessionProvider);
  }

  /**
   * Static so that callers already holding the three dependencies can skip the provider lookups.
   */
  public static PelviTorPresenter provide(PelviTorModule instance,
      TrackEventUseCase trackEventUseCase, GetNextCycleUseCase getNextCycleUseCase,
      GetCycleSummaryUseCase getCycleSummaryUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePelviTorPresenter(trackEventUseCase, getNextCycleUseCase, getCycleSummaryUseCase));
  }

  @Override
  public PelviTorPresenter get() {
    // The provider fields are named loosely. Only the argument order here binds each one to the
    // matching parameter of provide.
    return provide(module, gatewayProvider.get(), useCaseProvider.get(), sessionProvider.get());
  }
}
