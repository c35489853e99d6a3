/*
 * Dagger factory for TirednessAssessmentCardPresenter that gathers a GetUserUseCase, a
 * TrackEventUseCase, a NonPriroTecCheck and a PcosVisualUseCase from providers and passes them to
 * TirednessAssessmentModule.provideTirednessAssessmentCardPresenter.
 * TirednessAssessmentCardComponent builds it from the DoubleCheck-wrapped providers of
 * TrackerFactory and CardUseCaseFactory and wraps this factory in DoubleCheck as well, so each
 * injector builds one presenter.
 */
package app.tiredness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.content2.TrackEventUseCase;
import app.feature.PcosVisualUseCase;
import app.profile.interactor.GetUserUseCase;
import purchase.filter.NonPriroTecCheck;

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter;

public final class PresenterFactory implements Factory<TirednessAssessmentCardPresenter> {
  private final TirednessAssessmentModule component;

  /**
   * Supplies the GetUserUseCase, the module's first argument; settingsProvider, trackerProvider
   * and cardUseCaseProvider fill the second to fourth positions in that order.
   */
  private final Provider<GetUserUseCase> stepProvider;

  private final Provider<TrackEventUseCase> settingsProvider;

  private final Provider<NonPriroTecCheck> trackerProvider;

  private final Provider<PcosVisualUseCase> cardUseCaseProvider;

  private PresenterFactory(TirednessAssessmentModule component,
      Provider<GetUserUseCase> stepProvider, Provider<TrackEventUseCase> settingsProvider,
      Provider<NonPriroTecCheck> trackerProvider,
      Provider<PcosVisualUseCase> cardUseCaseProvider) {
    this.component = component;
    this.stepProvider = stepProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
    this.cardUseCaseProvider = cardUseCaseProvider;
  }

  @Override
  public TirednessAssessmentCardPresenter get() {
    // Each call resolves all four providers and calls the module again; caching is left to the
    // providers and to any wrapper of this factory.
    return providePresenter(component, stepProvider.get(), settingsProvider.get(), trackerProvider.get(), cardUseCaseProvider.get());
  }

  public static PresenterFactory create(TirednessAssessmentModule component,
      Provider<GetUserUseCase> stepProvider, Provider<TrackEventUseCase> settingsProvider,
      Provider<NonPriroTecCheck> trackerProvider,
      Provider<PcosVisualUseCase> cardUseCaseProvider) {
    return new PresenterFactory(component, stepProvider, settingsProvider, trackerProvider, cardUseCaseProvider);
  }

  public static TirednessAssessmentCardPresenter providePresenter(
      TirednessAssessmentModule component, GetUserUseCase step, TrackEventUseCase settings,
      NonPriroTecCheck tracker, PcosVisualUseCase cardUseCase) {
    return Preconditions.checkNotNullFromProvides(component.provideTirednessAssessmentCardPresenter(step, settings, tracker, cardUseCase));
  }
}
