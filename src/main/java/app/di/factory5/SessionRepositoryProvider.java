package app.di.factory5;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.billing.StoryRepository;
import app.common.KeyValueStore;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByTagsUseCase;
import session.usecase.SessionFetchAction;

/**
 * Supplies FetchStoriesByUuidUseCase through StoryViewerModule. Go by the field types, not the
 * names: clockProvider holds SessionFetchAction and settingsProvider holds
 * GetStoriesByTagsUseCase.
 */
public final class SessionRepositoryProvider implements d_2<FetchStoriesByUuidUseCase> {
  private final StoryViewerModule module;

  private final j_2<KeyValueStore> apiProvider;

  private final j_2<StoryRepository> storageProvider;

  private final j_2<SessionFetchAction> clockProvider;

  private final j_2<GetStoriesByTagsUseCase> settingsProvider;

  private SessionRepositoryProvider(
      StoryViewerModule module,
      j_2<KeyValueStore> apiProvider,
      j_2<StoryRepository> storageProvider,
      j_2<SessionFetchAction> clockProvider,
      j_2<GetStoriesByTagsUseCase> settingsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FetchStoriesByUuidUseCase get() {
    // All four dependencies are requested on every get(), left to right, before the module call.
    // Nothing is kept between calls.
    return provideInstance(
        module,
        apiProvider.get(),
        storageProvider.get(),
        clockProvider.get(),
        settingsProvider.get());
  }

  public static SessionRepositoryProvider create(
      StoryViewerModule module,
      j_2<KeyValueStore> apiProvider,
      j_2<StoryRepository> storageProvider,
      j_2<SessionFetchAction> clockProvider,
      j_2<GetStoriesByTagsUseCase> settingsProvider) {
    return new SessionRepositoryProvider(module, apiProvider, storageProvider, clockProvider, settingsProvider);
  }

  /**
   * Static, so callers that already hold the four dependencies can build the use case without
   * creating a provider instance.
   */
  public static FetchStoriesByUuidUseCase provideInstance(
      StoryViewerModule module,
      KeyValueStore api,
      StoryRepository storage,
      SessionFetchAction clock,
      GetStoriesByTagsUseCase settings) {
    return i_2.f(
        module.provideFetchStoriesByUUIDUseCase(api, storage, clock, settings));
  }
}
