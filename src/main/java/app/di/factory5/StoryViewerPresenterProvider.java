package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.story.GetViewerStoriesUseCase;
import com.gartavio.womancalendar.story.view.viewer.mvp.StoryViewerPresenter;
import tracker.StoryPageTracker;

/**
 * Supplies StoryViewerPresenter. Go by the field types: routerProvider holds the StoryPageTracker
 * and useCaseProvider holds GetViewerStoriesUseCase.
 */
public final class StoryViewerPresenterProvider implements d_2<StoryViewerPresenter> {
  private final StoryViewerModule module;

  private final j_2<GetViewerStoriesUseCase> useCaseProvider;

  private final j_2<StoryPageTracker> routerProvider;

  private StoryViewerPresenterProvider(
      StoryViewerModule module,
      j_2<GetViewerStoriesUseCase> useCaseProvider,
      j_2<StoryPageTracker> routerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public StoryViewerPresenter get() {
    // Both dependencies are requested on every get() before the presenter is built. Nothing is
    // kept here.
    return provideInstance(module, useCaseProvider.get(), routerProvider.get());
  }

  public static StoryViewerPresenterProvider create(
      StoryViewerModule module,
      j_2<GetViewerStoriesUseCase> useCaseProvider,
      j_2<StoryPageTracker> routerProvider) {
    return new StoryViewerPresenterProvider(module, useCaseProvider, routerProvider);
  }

  public static StoryViewerPresenter provideInstance(
      StoryViewerModule module, GetViewerStoriesUseCase useCase, StoryPageTracker router) {
    return i_2.f(module.provideStoryViewerPresenter(useCase, router));
  }
}
