/*
 * Dagger factory that yields an AiAnalysisPresenter by handing a TrackEventUseCase to the module's
 * createPresenter method.
 */
package ai;

import app.content2.TrackEventUseCase;

import com.gartavio.womancalendar.onboarding.app.step.ai.mvp.AiAnalysisPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AiAnalysisPresenterFactory2 implements Factory<AiAnalysisPresenter> {
  private final AiAnalysisPresenterFactory module;

  private final Provider<TrackEventUseCase> presenterProvider;

  private AiAnalysisPresenterFactory2(AiAnalysisPresenterFactory module,
      Provider<TrackEventUseCase> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AiAnalysisPresenter get() {
    // The use case is fetched from its provider on every get, so whether presenters share one
    // instance depends on that provider's scope.
    return provideInstance(module, presenterProvider.get());
  }

  public static AiAnalysisPresenterFactory2 create(AiAnalysisPresenterFactory module,
      Provider<TrackEventUseCase> presenterProvider) {
    return new AiAnalysisPresenterFactory2(module, presenterProvider);
  }

  public static AiAnalysisPresenter provideInstance(AiAnalysisPresenterFactory module,
      TrackEventUseCase trackEventUseCase) {
    // Static so generated component code can call it with an already resolved use case; a null
    // from createPresenter throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(trackEventUseCase));
  }
}
