package app.loading.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter;

import analytics.TrackEventUseCase;
import app.feature.MarriedQuestionProvider;
import app.feature.StepLoadingStoriesNameCheck;

/**
 * Provides LoadingPresenter through LoadingPresenterFactory.createPresenter. Here the module is
 * that factory, not a providers module.
 */
public final class LoadingPresenterFactory2 implements d_2<LoadingPresenter> {
  private final LoadingPresenterFactory module;
  private final j_2<TrackEventUseCase> repositoryProvider;
  private final j_2<MarriedQuestionProvider> resourceProvider;
  private final j_2<StepLoadingStoriesNameCheck> checkProvider;

  private LoadingPresenterFactory2(LoadingPresenterFactory module,
      j_2<TrackEventUseCase> repositoryProvider,
      j_2<MarriedQuestionProvider> resourceProvider,
      j_2<StepLoadingStoriesNameCheck> checkProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
    this.checkProvider = checkProvider;
  }

  public static LoadingPresenterFactory2 create(LoadingPresenterFactory module,
      j_2<TrackEventUseCase> repositoryProvider,
      j_2<MarriedQuestionProvider> resourceProvider,
      j_2<StepLoadingStoriesNameCheck> checkProvider) {
    return new LoadingPresenterFactory2(module, repositoryProvider, resourceProvider, checkProvider);
  }

  public static LoadingPresenter provideLoadingPresenter(LoadingPresenterFactory module,
      TrackEventUseCase repository, MarriedQuestionProvider resource,
      StepLoadingStoriesNameCheck check) {
    return i_2.f(module.createPresenter(repository, resource, check));
  }

  @Override
  public LoadingPresenter get() {
    return provideLoadingPresenter(module, repositoryProvider.get(), resourceProvider.get(), checkProvider.get());
  }
}
