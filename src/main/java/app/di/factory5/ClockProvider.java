/*
 * Builds a GetStoriesByTagsUseCase by passing a StoryRepository from storageProvider to the
 * module's provideGetStoriesByUUIDsUseCase. get() resolves the repository on each call and keeps
 * no instance, and provideInstance can be called directly with a repository already in hand.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing.StoryRepository;
import app.story.GetStoriesByTagsUseCase;

public final class ClockProvider implements Factory<GetStoriesByTagsUseCase> {
  private final StoryViewerModule module;

  private final Provider<StoryRepository> storageProvider;

  private ClockProvider(
      StoryViewerModule module, Provider<StoryRepository> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetStoriesByTagsUseCase get() {
    return provideInstance(module, storageProvider.get());
  }

  public static ClockProvider create(
      StoryViewerModule module, Provider<StoryRepository> storageProvider) {
    return new ClockProvider(module, storageProvider);
  }

  public static GetStoriesByTagsUseCase provideInstance(
      StoryViewerModule module, StoryRepository storage) {
    // A null from the module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideGetStoriesByUUIDsUseCase(storage));
  }
}
