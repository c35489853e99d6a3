/*
 * Produces a GetStoriesByUuidUseCase by resolving a FetchStoriesByUuidUseCase, the type
 * SessionRepositoryProvider supplies, and passing it to provideGetSelectedStoriesUseCase. Nothing
 * is cached, so each get() resolves repositoryProvider again.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByUuidUseCase;

public final class UseCaseProvider implements Factory<GetStoriesByUuidUseCase> {
  private final StoryViewerModule module;

  private final Provider<FetchStoriesByUuidUseCase> repositoryProvider;

  private UseCaseProvider(
      StoryViewerModule module, Provider<FetchStoriesByUuidUseCase> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStoriesByUuidUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }

  public static UseCaseProvider create(
      StoryViewerModule module, Provider<FetchStoriesByUuidUseCase> repositoryProvider) {
    return new UseCaseProvider(module, repositoryProvider);
  }

  public static GetStoriesByUuidUseCase provideInstance(
      StoryViewerModule module, FetchStoriesByUuidUseCase repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(module.provideGetSelectedStoriesUseCase(repository));
  }
}
