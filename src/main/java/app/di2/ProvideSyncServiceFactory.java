package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import android.app.Application;
import app.billing.StoryCache;
import app.billing.StoryRepository;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.data.api.ApiService;

/**
 * Supplies StoryRepository through DatabaseModule.provideStoryViewerUseCase, which needs the
 * Application, ApiService, KeyValueStore, StoryCache and TrackEventUseCase.
 */
public final class ProvideSyncServiceFactory implements d_2<StoryRepository> {
  private final DatabaseModule module;

  private final j_2<Application> applicationProvider;

  private final j_2<ApiService> networkProvider;

  /**
   * The field names do not follow their types: sessionProvider yields KeyValueStore, syncProvider
   * yields StoryCache, and dispatcherProvider yields TrackEventUseCase.
   */
  private final j_2<KeyValueStore> sessionProvider;

  private final j_2<StoryCache> syncProvider;

  private final j_2<TrackEventUseCase> dispatcherProvider;

  private ProvideSyncServiceFactory(DatabaseModule module,
      j_2<Application> applicationProvider, j_2<ApiService> networkProvider,
      j_2<KeyValueStore> sessionProvider, j_2<StoryCache> syncProvider,
      j_2<TrackEventUseCase> dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.syncProvider = syncProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideSyncServiceFactory create(DatabaseModule module,
      j_2<Application> applicationProvider, j_2<ApiService> networkProvider,
      j_2<KeyValueStore> sessionProvider, j_2<StoryCache> syncProvider,
      j_2<TrackEventUseCase> dispatcherProvider) {
    return new ProvideSyncServiceFactory(module, applicationProvider, networkProvider, sessionProvider, syncProvider, dispatcherProvider);
  }

  public static StoryRepository provideSyncService(DatabaseModule instance,
      Application application, ApiService network, KeyValueStore session, StoryCache sync,
      TrackEventUseCase dispatcher) {
    return i_2.f(instance.provideStoryViewerUseCase(application, network, session, sync, dispatcher));
  }

  @Override
  public StoryRepository get() {
    // All five dependencies are fetched on every call and passed in the module method's parameter
    // order.
    return provideSyncService(module, applicationProvider.get(), networkProvider.get(), sessionProvider.get(), syncProvider.get(), dispatcherProvider.get());
  }
}
