/*
 * Builds a LoadingPresenter for dependency injection. It holds the module and three providers. On
 * each get() it resolves the use case, the married-question provider and the name check, then
 * hands them to module.createPresenter.
 */
package app.loading.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter;

import analytics.TrackEventUseCase;
import app.feature.MarriedQuestionProvider;
import app.feature.StepLoadingStoriesNameCheck;

public final class LoadingPresenterFactory2 implements Factory<LoadingPresenter> {
  private final LoadingPresenterFactory module;
  private final Provider<TrackEventUseCase> repositoryProvider;
  private final Provider<MarriedQuestionProvider> resourceProvider;
  private final Provider<StepLoadingStoriesNameCheck> checkProvider;

  private LoadingPresenterFactory2(LoadingPresenterFactory module,
      Provider<TrackEventUseCase> repositoryProvider,
      Provider<MarriedQuestionProvider> resourceProvider,
      Provider<StepLoadingStoriesNameCheck> checkProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.checkProvider = checkProvider;
  }

  public static LoadingPresenterFactory2 create(LoadingPresenterFactory module,
      Provider<TrackEventUseCase> repositoryProvider,
      Provider<MarriedQuestionProvider> resourceProvider,
      Provider<StepLoadingStoriesNameCheck> checkProvider) {
    return new LoadingPresenterFactory2(module, repositoryProvider, resourceProvider, checkProvider);
  }

  public static LoadingPresenter provideLoadingPresenter(LoadingPresenterFactory module,
      TrackEventUseCase repository, MarriedQuestionProvider resource,
      StepLoadingStoriesNameCheck check) {
    // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(repository, resource, check));
  }

  @Override
  public LoadingPresenter get() {
    // All three providers are read again on every call, and the module method runs each time. A
    // new presenter results per call unless createPresenter itself reuses one.
    return provideLoadingPresenter(module, repositoryProvider.get(), resourceProvider.get(), checkProvider.get());
  }
}
