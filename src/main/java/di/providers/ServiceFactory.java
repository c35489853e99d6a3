package di.providers;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.content2.SyncDeviceSizeUseCase;
import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.content2.TrackEventUseCase;

/**
 * Produces SyncDeviceSizeUseCase through the module's provideTrackDisplayInfoUseCase.
 */
public final class ServiceFactory implements d_2<SyncDeviceSizeUseCase> {
  private final LauncherProvidersModule module;
  private final j_2<SdkSettings> repositoryProvider;
  private final j_2<KeyValueStore> configProvider;
  private final j_2<TrackEventUseCase> listenerProvider;

  private ServiceFactory(LauncherProvidersModule module,
      j_2<SdkSettings> repositoryProvider, j_2<KeyValueStore> configProvider,
      j_2<TrackEventUseCase> listenerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
  }

  public static ServiceFactory create(LauncherProvidersModule module,
      j_2<SdkSettings> repositoryProvider, j_2<KeyValueStore> configProvider,
      j_2<TrackEventUseCase> listenerProvider) {
    return new ServiceFactory(module, repositoryProvider, configProvider, listenerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already resolved. The arguments
   * pass straight through in settings, store, tracker order.
   */
  public static SyncDeviceSizeUseCase provideService(LauncherProvidersModule module,
      SdkSettings repository, KeyValueStore config, TrackEventUseCase listener) {
    return i_2.f(
        module.provideTrackDisplayInfoUseCase(repository, config, listener));
  }

  @Override
  public SyncDeviceSizeUseCase get() {
    return provideService(module, repositoryProvider.get(), configProvider.get(),
        listenerProvider.get());
  }
}
