package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing.StoryRepository;
import app.story.UpdateStoryUseCase;

/**
 * Supplies UpdateStoryUseCase built over a StoryRepository. PremiumSessionFactory takes this type
 * as input.
 */
public final class PremiumPaywallFactory implements d_2<UpdateStoryUseCase> {
  private final DomainModule module;

  private final j_2<StoryRepository> storyRepositoryProvider;

  private PremiumPaywallFactory(DomainModule module,
      j_2<StoryRepository> storyRepositoryProvider) {
    this.module = module;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  public static PremiumPaywallFactory create(DomainModule module,
      j_2<StoryRepository> storyRepositoryProvider) {
    return new PremiumPaywallFactory(module, storyRepositoryProvider);
  }

  public static UpdateStoryUseCase provide(DomainModule instance,
      StoryRepository storyRepository) {
    return i_2.f(instance.provideInvalidateStoriesUseCase(storyRepository));
  }

  /**
   * The repository is resolved on each call rather than held.
   */
  @Override
  public UpdateStoryUseCase get() {
    return provide(module, storyRepositoryProvider.get());
  }
}
