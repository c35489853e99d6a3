package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing.StoryRepository;
import app.story.GetStoriesByTagsUseCase;

/**
 * Supplies GetStoriesByTagsUseCase, although the module method called is
 * provideGetStoriesByUUIDsUseCase. The StoryRepository is requested on every get().
 */
public final class ClockProvider implements d_2<GetStoriesByTagsUseCase> {
  private final StoryViewerModule module;

  private final j_2<StoryRepository> storageProvider;

  private ClockProvider(
      StoryViewerModule module, j_2<StoryRepository> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetStoriesByTagsUseCase get() {
    return provideInstance(module, storageProvider.get());
  }

  public static ClockProvider create(
      StoryViewerModule module, j_2<StoryRepository> storageProvider) {
    return new ClockProvider(module, storageProvider);
  }

  public static GetStoriesByTagsUseCase provideInstance(
      StoryViewerModule module, StoryRepository storage) {
    return i_2.f(module.provideGetStoriesByUUIDsUseCase(storage));
  }
}
