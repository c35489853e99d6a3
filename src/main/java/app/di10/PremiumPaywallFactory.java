/*
 * Supplies UpdateStoryUseCase by handing a StoryRepository to
 * DomainModule.provideInvalidateStoriesUseCase, and PremiumSessionFactory takes this type when it
 * builds SaveTagsUseCase2.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing.StoryRepository;
import app.story.UpdateStoryUseCase;

public final class PremiumPaywallFactory implements Factory<UpdateStoryUseCase> {
  private final DomainModule module;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private PremiumPaywallFactory(DomainModule module,
      Provider<StoryRepository> storyRepositoryProvider) {
    this.module = module;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  public static PremiumPaywallFactory create(DomainModule module,
      Provider<StoryRepository> storyRepositoryProvider) {
    return new PremiumPaywallFactory(module, storyRepositoryProvider);
  }

  public static UpdateStoryUseCase provide(DomainModule instance,
      StoryRepository storyRepository) {
    // The module method named for invalidating stories is the one that yields the
    // UpdateStoryUseCase. A null return throws here rather than being passed on to whatever
    // consumes the result.
    return Preconditions.checkNotNullFromProvides(instance.provideInvalidateStoriesUseCase(storyRepository));
  }

  @Override
  public UpdateStoryUseCase get() {
    return provide(module, storyRepositoryProvider.get());
  }
}
