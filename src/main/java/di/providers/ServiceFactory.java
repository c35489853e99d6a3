/*
 * Supplies SyncDeviceSizeUseCase through dependency injection. On each get() it resolves
 * SdkSettings, KeyValueStore and TrackEventUseCase from their providers. It then passes them, in
 * that order, to the module's provideTrackDisplayInfoUseCase.
 */
package di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.content2.SyncDeviceSizeUseCase;
import app.common.KeyValueStore;
import app.display.SdkSettings;
import app.content2.TrackEventUseCase;

public final class ServiceFactory implements Factory<SyncDeviceSizeUseCase> {
  private final LauncherProvidersModule module;
  private final Provider<SdkSettings> repositoryProvider;
  private final Provider<KeyValueStore> configProvider;
  private final Provider<TrackEventUseCase> listenerProvider;

  private ServiceFactory(LauncherProvidersModule module,
      Provider<SdkSettings> repositoryProvider, Provider<KeyValueStore> configProvider,
      Provider<TrackEventUseCase> listenerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.listenerProvider = listenerProvider;
  }

  public static ServiceFactory create(LauncherProvidersModule module,
      Provider<SdkSettings> repositoryProvider, Provider<KeyValueStore> configProvider,
      Provider<TrackEventUseCase> listenerProvider) {
    return new ServiceFactory(module, repositoryProvider, configProvider, listenerProvider);
  }

  public static SyncDeviceSizeUseCase provideService(LauncherProvidersModule module,
      SdkSettings repository, KeyValueStore config, TrackEventUseCase listener) {
    // The argument order must match the module method's parameters. A null result is turned into a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        module.provideTrackDisplayInfoUseCase(repository, config, listener));
  }

  @Override
  public SyncDeviceSizeUseCase get() {
    // Each call resolves all three providers afresh, so nothing is cached here between calls.
    return provideService(module, repositoryProvider.get(), configProvider.get(),
        listenerProvider.get());
  }
}
