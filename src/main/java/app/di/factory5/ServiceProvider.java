/*
 * Assembles a GetViewerStoriesUseCase from four other use cases. create stores the module and four
 * providers, and get resolves each provider and passes the results to provideInstance, which
 * delegates to provideGetViewerStoriesUseCase and null-checks the result. StoryViewerModule is the
 * same module that the other providers in this package call.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.story.GetStoriesByUuidUseCase;
import app.story.GetStoriesUseCase;
import app.story.GetViewerStoriesUseCase;
import app.story.GetWelvoRiaUseCase;
import app.story.StoryListUseCase;

/**
 * Supplies GetViewerStoriesUseCase by combining four use cases through StoryViewerModule. Nothing
 * is kept between get() calls.
 */
public final class ServiceProvider implements Factory<GetViewerStoriesUseCase> {
  private final StoryViewerModule module;

  private final Provider<StoryListUseCase> firstProvider;

  private final Provider<GetStoriesUseCase> secondProvider;

  private final Provider<GetStoriesByUuidUseCase> thirdProvider;

  private final Provider<GetWelvoRiaUseCase> fourthProvider;

  private ServiceProvider(
      StoryViewerModule module,
      Provider<StoryListUseCase> firstProvider,
      Provider<GetStoriesUseCase> secondProvider,
      Provider<GetStoriesByUuidUseCase> thirdProvider,
      Provider<GetWelvoRiaUseCase> fourthProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public GetViewerStoriesUseCase get() {
    // The providers are queried in order first, second, third. The argument order must stay:
    // StoryListUseCase, GetStoriesUseCase, GetStoriesByUuidUseCase, GetWelvoRiaUseCase.
    return provideInstance(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  /**
   * This is the only way to build an instance, since the constructor is private. The providers are
   * stored, not resolved, so nothing is created until get().
   */
  public static ServiceProvider create(
      StoryViewerModule module,
      Provider<StoryListUseCase> firstProvider,
      Provider<GetStoriesUseCase> secondProvider,
      Provider<GetStoriesByUuidUseCase> thirdProvider,
      Provider<GetWelvoRiaUseCase> fourthProvider) {
    return new ServiceProvider(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Code that already holds the four use cases can call this directly and skip the providers.
   */
  public static GetViewerStoriesUseCase provideInstance(
      StoryViewerModule module,
      StoryListUseCase first,
      GetStoriesUseCase second,
      GetStoriesByUuidUseCase third,
      GetWelvoRiaUseCase fourth) {
    // If any provider's get() throws, the module method is never called. A null from
    // provideGetViewerStoriesUseCase becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetViewerStoriesUseCase(first, second, third, fourth));
  }
}
