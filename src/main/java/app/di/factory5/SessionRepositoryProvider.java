/*
 * Builds a FetchStoriesByUuidUseCase by resolving a KeyValueStore, a StoryRepository, a
 * SessionFetchAction and a GetStoriesByTagsUseCase and handing them to
 * provideFetchStoriesByUUIDUseCase. get() resolves all four on every call and keeps no result. The
 * GetStoriesByTagsUseCase it takes is the type ClockProvider produces, and its own output is the
 * input UseCaseProvider needs.
 */
package app.di.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing.StoryRepository;
import app.common.KeyValueStore;
import app.story.FetchStoriesByUuidUseCase;
import app.story.GetStoriesByTagsUseCase;
import session.usecase.SessionFetchAction;

public final class SessionRepositoryProvider implements Factory<FetchStoriesByUuidUseCase> {
  private final StoryViewerModule module;

  /**
   * The Provider type argument, not the field name, fixes what each field supplies: apiProvider
   * gives a KeyValueStore and clockProvider a SessionFetchAction.
   */
  private final Provider<KeyValueStore> apiProvider;

  private final Provider<StoryRepository> storageProvider;

  private final Provider<SessionFetchAction> clockProvider;

  private final Provider<GetStoriesByTagsUseCase> settingsProvider;

  private SessionRepositoryProvider(
      StoryViewerModule module,
      Provider<KeyValueStore> apiProvider,
      Provider<StoryRepository> storageProvider,
      Provider<SessionFetchAction> clockProvider,
      Provider<GetStoriesByTagsUseCase> settingsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FetchStoriesByUuidUseCase get() {
    // Arguments resolve left to right, so the key-value store is fetched first and the tags use
    // case last. Any exception stops resolution before the module is called.
    return provideInstance(
        module,
        apiProvider.get(),
        storageProvider.get(),
        clockProvider.get(),
        settingsProvider.get());
  }

  public static SessionRepositoryProvider create(
      StoryViewerModule module,
      Provider<KeyValueStore> apiProvider,
      Provider<StoryRepository> storageProvider,
      Provider<SessionFetchAction> clockProvider,
      Provider<GetStoriesByTagsUseCase> settingsProvider) {
    return new SessionRepositoryProvider(module, apiProvider, storageProvider, clockProvider, settingsProvider);
  }

  public static FetchStoriesByUuidUseCase provideInstance(
      StoryViewerModule module,
      KeyValueStore api,
      StoryRepository storage,
      SessionFetchAction clock,
      GetStoriesByTagsUseCase settings) {
    // A null from the module method throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(
        module.provideFetchStoriesByUUIDUseCase(api, storage, clock, settings));
  }
}
