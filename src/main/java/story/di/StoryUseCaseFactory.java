/*
 * Dagger factory that produces a GetStoryUseCase from DueDateStoryModule.provideStoriesUseCase.
 * That method takes a story list use case, a stories use case and a by-UUID stories use case. Each
 * get() reads all three providers and forwards the values through the static provideInstance, so
 * the module method runs on every call; this class does no caching.
 */
package story.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.story.GetStoriesByUUIDsUseCase;
import app.story.GetStoriesUseCase;
import app.story.GetStoryUseCase;
import app.story.StoryListUseCase;

public final class StoryUseCaseFactory implements Factory<GetStoryUseCase> {
  private final DueDateStoryModule module;

  private final Provider<StoryListUseCase> storyListUseCaseProvider;

  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  private final Provider<GetStoriesByUUIDsUseCase> getStoriesByUUIDsUseCaseProvider;

  private StoryUseCaseFactory(DueDateStoryModule module,
      Provider<StoryListUseCase> storyListUseCaseProvider,
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<GetStoriesByUUIDsUseCase> getStoriesByUUIDsUseCaseProvider) {
    this.module = module;
    this.storyListUseCaseProvider = storyListUseCaseProvider;
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
    this.getStoriesByUUIDsUseCaseProvider = getStoriesByUUIDsUseCaseProvider;
  }

  public static StoryUseCaseFactory create(DueDateStoryModule module,
      Provider<StoryListUseCase> storyListUseCaseProvider,
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<GetStoriesByUUIDsUseCase> getStoriesByUUIDsUseCaseProvider) {
    return new StoryUseCaseFactory(module, storyListUseCaseProvider, getStoriesUseCaseProvider, getStoriesByUUIDsUseCaseProvider);
  }

  /**
   * Usable directly when the three use cases are already at hand; the result is checked so that a
   * null from the module fails here with a NullPointerException.
   */
  public static GetStoryUseCase provideInstance(DueDateStoryModule module,
      StoryListUseCase storyListUseCase, GetStoriesUseCase getStoriesUseCase,
      GetStoriesByUUIDsUseCase getStoriesByUUIDsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideStoriesUseCase(storyListUseCase, getStoriesUseCase, getStoriesByUUIDsUseCase));
  }

  @Override
  public GetStoryUseCase get() {
    // The providers are read in the same order as the module method's parameters, each once per
    // get() call.
    return provideInstance(module, storyListUseCaseProvider.get(), getStoriesUseCaseProvider.get(), getStoriesByUUIDsUseCaseProvider.get());
  }
}
