package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing.StoryRepository;
import app.story.GetStoriesUseCase;

/**
 * Supplies GetStoriesUseCase through provideGetStoriesUseCase. The StoryRepository is requested
 * from storageProvider on every get().
 */
public final class CalendarRepositoryProvider implements d_2<GetStoriesUseCase> {
  private final StoryViewerModule module;

  private final j_2<StoryRepository> storageProvider;

  private CalendarRepositoryProvider(
      StoryViewerModule module, j_2<StoryRepository> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetStoriesUseCase get() {
    return provideInstance(module, storageProvider.get());
  }

  public static CalendarRepositoryProvider create(
      StoryViewerModule module, j_2<StoryRepository> storageProvider) {
    return new CalendarRepositoryProvider(module, storageProvider);
  }

  public static GetStoriesUseCase provideInstance(
      StoryViewerModule module, StoryRepository storage) {
    return i_2.f(module.provideGetStoriesUseCase(storage));
  }
}
