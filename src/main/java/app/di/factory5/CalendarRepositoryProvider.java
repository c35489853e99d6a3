/*
 * Builds a GetStoriesUseCase from a StoryRepository. create wraps the module and the repository
 * provider, and get resolves the repository and hands it to provideInstance, which calls the
 * module method.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing.StoryRepository;
import app.story.GetStoriesUseCase;

/**
 * Supplies GetStoriesUseCase through provideGetStoriesUseCase. The StoryRepository is requested
 * from storageProvider on every get().
 */
public final class CalendarRepositoryProvider implements Factory<GetStoriesUseCase> {
  private final StoryViewerModule module;

  private final Provider<StoryRepository> storageProvider;

  /**
   * Private, so instances come only from create.
   */
  private CalendarRepositoryProvider(
      StoryViewerModule module, Provider<StoryRepository> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetStoriesUseCase get() {
    return provideInstance(module, storageProvider.get());
  }

  public static CalendarRepositoryProvider create(
      StoryViewerModule module, Provider<StoryRepository> storageProvider) {
    return new CalendarRepositoryProvider(module, storageProvider);
  }

  public static GetStoriesUseCase provideInstance(
      StoryViewerModule module, StoryRepository storage) {
    // checkNotNullFromProvides throws a NullPointerException if provideGetStoriesUseCase returns
    // null, so this path never hands null to a caller.
    return Preconditions.checkNotNullFromProvides(module.provideGetStoriesUseCase(storage));
  }
}
