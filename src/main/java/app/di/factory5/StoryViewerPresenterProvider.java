/*
 * Creates a StoryViewerPresenter from a GetViewerStoriesUseCase and a StoryPageTracker through
 * provideStoryViewerPresenter. Its inputs are the types that ServiceProvider and RouterProvider
 * produce. Which provider instances arrive is decided by the caller of create.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.story.GetViewerStoriesUseCase;
import com.gartavio.womancalendar.story.view.viewer.mvp.StoryViewerPresenter;
import tracker.StoryPageTracker;

public final class StoryViewerPresenterProvider implements Factory<StoryViewerPresenter> {
  private final StoryViewerModule module;

  private final Provider<GetViewerStoriesUseCase> useCaseProvider;

  /**
   * Despite its name, this yields a StoryPageTracker. The use case is resolved before it on each
   * get().
   */
  private final Provider<StoryPageTracker> routerProvider;

  private StoryViewerPresenterProvider(
      StoryViewerModule module,
      Provider<GetViewerStoriesUseCase> useCaseProvider,
      Provider<StoryPageTracker> routerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public StoryViewerPresenter get() {
    return provideInstance(module, useCaseProvider.get(), routerProvider.get());
  }

  public static StoryViewerPresenterProvider create(
      StoryViewerModule module,
      Provider<GetViewerStoriesUseCase> useCaseProvider,
      Provider<StoryPageTracker> routerProvider) {
    return new StoryViewerPresenterProvider(module, useCaseProvider, routerProvider);
  }

  public static StoryViewerPresenter provideInstance(
      StoryViewerModule module, GetViewerStoriesUseCase useCase, StoryPageTracker router) {
    // A null presenter from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideStoryViewerPresenter(useCase, router));
  }
}
