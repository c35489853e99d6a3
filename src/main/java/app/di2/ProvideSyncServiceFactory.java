/*
 * Dagger factory that supplies a StoryRepository: get fetches five inputs from their providers and
 * passes them to DatabaseModule.provideStoryViewerUseCase. The inputs are an Application, an
 * ApiService, a KeyValueStore, a StoryCache and a TrackEventUseCase. The static provideSyncService
 * makes the same call for callers already holding all five.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.app.Application;
import app.billing.StoryCache;
import app.billing.StoryRepository;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.data.api.ApiService;

public final class ProvideSyncServiceFactory implements Factory<StoryRepository> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the ApiService, the second argument to provideStoryViewerUseCase.
   */
  private final Provider<ApiService> networkProvider;

  /**
   * Yields the KeyValueStore, the third argument.
   */
  private final Provider<KeyValueStore> sessionProvider;

  /**
   * Yields the StoryCache, the fourth argument.
   */
  private final Provider<StoryCache> syncProvider;

  /**
   * Yields the TrackEventUseCase, the fifth and last argument.
   */
  private final Provider<TrackEventUseCase> dispatcherProvider;

  private ProvideSyncServiceFactory(DatabaseModule module,
      Provider<Application> applicationProvider, Provider<ApiService> networkProvider,
      Provider<KeyValueStore> sessionProvider, Provider<StoryCache> syncProvider,
      Provider<TrackEventUseCase> dispatcherProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.syncProvider = syncProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideSyncServiceFactory create(DatabaseModule module,
      Provider<Application> applicationProvider, Provider<ApiService> networkProvider,
      Provider<KeyValueStore> sessionProvider, Provider<StoryCache> syncProvider,
      Provider<TrackEventUseCase> dispatcherProvider) {
    return new ProvideSyncServiceFactory(module, applicationProvider, networkProvider, sessionProvider, syncProvider, dispatcherProvider);
  }

  public static StoryRepository provideSyncService(DatabaseModule instance,
      Application application, ApiService network, KeyValueStore session, StoryCache sync,
      TrackEventUseCase dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if provideStoryViewerUseCase returns
    // null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoryViewerUseCase(application, network, session, sync, dispatcher));
  }

  @Override
  public StoryRepository get() {
    // All five providers are resolved again on every call, in argument order, before the module is
    // invoked.
    return provideSyncService(module, applicationProvider.get(), networkProvider.get(), sessionProvider.get(), syncProvider.get(), dispatcherProvider.get());
  }
}
