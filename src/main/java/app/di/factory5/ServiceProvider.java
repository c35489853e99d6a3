package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.story.GetStoriesByUuidUseCase;
import app.story.GetStoriesUseCase;
import app.story.GetViewerStoriesUseCase;
import app.story.GetWelvoRiaUseCase;
import app.story.StoryListUseCase;

/**
 * Supplies GetViewerStoriesUseCase by combining four use cases through StoryViewerModule. Nothing
 * is kept between get() calls.
 */
public final class ServiceProvider implements d_2<GetViewerStoriesUseCase> {
  private final StoryViewerModule module;

  private final j_2<StoryListUseCase> firstProvider;

  private final j_2<GetStoriesUseCase> secondProvider;

  private final j_2<GetStoriesByUuidUseCase> thirdProvider;

  private final j_2<GetWelvoRiaUseCase> fourthProvider;

  private ServiceProvider(
      StoryViewerModule module,
      j_2<StoryListUseCase> firstProvider,
      j_2<GetStoriesUseCase> secondProvider,
      j_2<GetStoriesByUuidUseCase> thirdProvider,
      j_2<GetWelvoRiaUseCase> fourthProvider) {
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

  public static ServiceProvider create(
      StoryViewerModule module,
      j_2<StoryListUseCase> firstProvider,
      j_2<GetStoriesUseCase> secondProvider,
      j_2<GetStoriesByUuidUseCase> thirdProvider,
      j_2<GetWelvoRiaUseCase> fourthProvider) {
    return new ServiceProvider(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static GetViewerStoriesUseCase provideInstance(
      StoryViewerModule module,
      StoryListUseCase first,
      GetStoriesUseCase second,
      GetStoriesByUuidUseCase third,
      GetWelvoRiaUseCase fourth) {
    return i_2.f(module.provideGetViewerStoriesUseCase(first, second, third, fourth));
  }
}
