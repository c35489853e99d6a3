package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUuidUseCase;

/**
 * Supplies GetStoriesByUuidUseCase, built on the FetchStoriesByUuidUseCase from
 * repositoryProvider. That dependency is requested on each get(), before the module call.
 */
public final class UseCaseProvider implements d_2<GetStoriesByUuidUseCase> {
  private final StoryViewerModule module;

  private final j_2<FetchStoriesByUuidUseCase> repositoryProvider;

  private UseCaseProvider(
      StoryViewerModule module, j_2<FetchStoriesByUuidUseCase> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoriesByUuidUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }

  public static UseCaseProvider create(
      StoryViewerModule module, j_2<FetchStoriesByUuidUseCase> repositoryProvider) {
    return new UseCaseProvider(module, repositoryProvider);
  }

  public static GetStoriesByUuidUseCase provideInstance(
      StoryViewerModule module, FetchStoriesByUuidUseCase repository) {
    return i_2.f(module.provideGetSelectedStoriesUseCase(repository));
  }
}
