package app.loading.factory;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import com.gartavio.womancalendar.onboarding.app.step.loading.mvp.LoadingPresenter;

import app.content2.TrackEventUseCase;
import app.experiments.MarriedQuestionProvider;

/**
 * Provides LoadingPresenter through LoadingPresenterFactory.createPresenter. Here the module is
 * that factory, not a providers module.
 */
public final class LoadingPresenterFactory2 implements d_2<LoadingPresenter> {
  private final LoadingPresenterFactory module;
  private final j_2<TrackEventUseCase> repositoryProvider;
  private final j_2<MarriedQuestionProvider> resourceProvider;

  private LoadingPresenterFactory2(LoadingPresenterFactory module,
      j_2<TrackEventUseCase> repositoryProvider,
      j_2<MarriedQuestionProvider> resourceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  public static LoadingPresenterFactory2 create(LoadingPresenterFactory module,
      j_2<TrackEventUseCase> repositoryProvider,
      j_2<MarriedQuestionProvider> resourceProvider) {
    return new LoadingPresenterFactory2(module, repositoryProvider, resourceProvider);
  }

  public static LoadingPresenter provideLoadingPresenter(LoadingPresenterFactory module,
      TrackEventUseCase repository, MarriedQuestionProvider resource) {
    return i_2.f(module.createPresenter(repository, resource));
  }

  @Override
  public LoadingPresenter get() {
    return provideLoadingPresenter(module, repositoryProvider.get(), resourceProvider.get());
  }
}
