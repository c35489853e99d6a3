/*
 * Produces an UpdateStoryUseCase by taking a StoryRepository from its provider on each get and
 * passing it to the module's provideInvalidateStoriesUseCase. The static proxy makes the same call
 * for a repository already in hand and rejects a null result.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing.StoryRepository;
import app.story.UpdateStoryUseCase;

public final class ProvideCycleRepositoryFactory implements Factory<UpdateStoryUseCase> {
  private final CycleSettingsModule module;

  private final Provider<StoryRepository> provider;

  private ProvideCycleRepositoryFactory(CycleSettingsModule module,
      Provider<StoryRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideCycleRepositoryFactory create(CycleSettingsModule module,
      Provider<StoryRepository> provider) {
    return new ProvideCycleRepositoryFactory(module, provider);
  }

  @Override
  public UpdateStoryUseCase get() {
    // A repository is requested from the provider every time; nothing is cached here.
    return proxyProvideInvalidateStoriesUseCase(module, provider.get());
  }

  public static UpdateStoryUseCase proxyProvideInvalidateStoriesUseCase(
      CycleSettingsModule instance, StoryRepository storyRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInvalidateStoriesUseCase(storyRepository));
  }
}
