package app.di4;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing.StoryRepository;
import app.story.UpdateStoryUseCase;

/**
 * Supplies UpdateStoryUseCase, built by the module's provideInvalidateStoriesUseCase from a
 * StoryRepository.
 */
public final class ProvideCycleRepositoryFactory implements d_2<UpdateStoryUseCase> {
  private final CycleSettingsModule module;

  private final j_2<StoryRepository> provider;

  private ProvideCycleRepositoryFactory(CycleSettingsModule module,
      j_2<StoryRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideCycleRepositoryFactory create(CycleSettingsModule module,
      j_2<StoryRepository> provider) {
    return new ProvideCycleRepositoryFactory(module, provider);
  }

  /**
   * The repository provider is resolved on every call. Nothing is cached in this factory.
   */
  @Override
  public UpdateStoryUseCase get() {
    return proxyProvideInvalidateStoriesUseCase(module, provider.get());
  }

  /**
   * Static form for callers that already hold a StoryRepository.
   */
  public static UpdateStoryUseCase proxyProvideInvalidateStoriesUseCase(
      CycleSettingsModule instance, StoryRepository storyRepository) {
    return i_2.f(instance.provideInvalidateStoriesUseCase(storyRepository));
  }
}
