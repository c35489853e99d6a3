/*
 * Dagger factory whose get() passes the StoryRepository from its provider to
 * module.provideMarkCycleRelatedStoryAsReadUseCase. The type it supplies is
 * MarkCycleRelatedStoryAsReadUseCase, not StoryRepository, and nothing is cached between calls.
 */
package story.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import story.StoryRepository;

import app.story.MarkCycleRelatedStoryAsReadUseCase;

public final class StoryRepositoryFactory implements Factory<MarkCycleRelatedStoryAsReadUseCase> {
  private final DueDateStoryModule module;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private StoryRepositoryFactory(DueDateStoryModule module,
      Provider<StoryRepository> storyRepositoryProvider) {
    this.module = module;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  public static StoryRepositoryFactory create(DueDateStoryModule module,
      Provider<StoryRepository> storyRepositoryProvider) {
    return new StoryRepositoryFactory(module, storyRepositoryProvider);
  }

  public static MarkCycleRelatedStoryAsReadUseCase provideInstance(DueDateStoryModule module,
      StoryRepository storyRepository) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the consumer.
    return Preconditions.checkNotNullFromProvides(module.provideMarkCycleRelatedStoryAsReadUseCase(storyRepository));
  }

  @Override
  public MarkCycleRelatedStoryAsReadUseCase get() {
    return provideInstance(module, storyRepositoryProvider.get());
  }
}
