/*
 * Dagger factory whose get fetches an Application and a KeyValueStore, in that order, and hands
 * both to AppModule.provideInstallationService. The private constructor leaves create as the only
 * way to build it. An instance holds only the module and the two providers. provideInstance makes
 * the same module call with values already in hand.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.display.SdkSettings;
import app.common.KeyValueStore;

import android.app.Application;

/**
 * Supplies SdkSettings through AppModule.provideInstallationService, built from the Application
 * and the KeyValueStore.
 */
public final class DataModuleProvideInstallationServiceFactory implements Factory<SdkSettings> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<KeyValueStore> settingsProvider;

  private DataModuleProvideInstallationServiceFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<KeyValueStore> settingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * No result is remembered, so each call rebuilds through the module. A null result is turned
   * into a NullPointerException by checkNotNullFromProvides.
   */
  @Override
  public SdkSettings get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideInstallationService(applicationProvider.get(), settingsProvider.get()));
  }

  public static DataModuleProvideInstallationServiceFactory create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<KeyValueStore> settingsProvider) {
    return new DataModuleProvideInstallationServiceFactory(module, applicationProvider, settingsProvider);
  }

  /** Proxies {@link AppModule#provideInstallationService(Application, KeyValueStore)}. */
  public static SdkSettings provideInstance(
      AppModule instance, Application application, KeyValueStore keyValueStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstallationService(application, keyValueStore));
  }
}
