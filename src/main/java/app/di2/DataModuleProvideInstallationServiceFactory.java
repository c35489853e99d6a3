package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.display.SdkSettings;
import app.common.KeyValueStore;

import android.app.Application;

/**
 * Supplies SdkSettings through AppModule.provideInstallationService, built from the Application
 * and the KeyValueStore.
 */
public final class DataModuleProvideInstallationServiceFactory implements d_2<SdkSettings> {
  private final AppModule module;

  private final j_2<Application> applicationProvider;

  private final j_2<KeyValueStore> settingsProvider;

  private DataModuleProvideInstallationServiceFactory(
      AppModule module,
      j_2<Application> applicationProvider,
      j_2<KeyValueStore> settingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Both providers are read on each get(), application first, in the order the module method takes
   * them; no result is kept.
   */
  @Override
  public SdkSettings get() {
    return i_2.f(
        module.provideInstallationService(applicationProvider.get(), settingsProvider.get()));
  }

  public static DataModuleProvideInstallationServiceFactory create(
      AppModule module,
      j_2<Application> applicationProvider,
      j_2<KeyValueStore> settingsProvider) {
    return new DataModuleProvideInstallationServiceFactory(module, applicationProvider, settingsProvider);
  }

  /** Proxies {@link AppModule#provideInstallationService(Application, KeyValueStore)}. */
  public static SdkSettings provideInstance(
      AppModule instance, Application application, KeyValueStore keyValueStore) {
    return i_2.f(instance.provideInstallationService(application, keyValueStore));
  }
}
