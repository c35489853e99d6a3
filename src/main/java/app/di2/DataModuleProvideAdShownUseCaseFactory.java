/*
 * A Dagger factory around AppModule.provideAdShownUseCase. create captures the AppModule and two
 * providers. get takes a KeyValueStore and then a SessionFetchAction from them and returns the
 * module's result, rejecting null. Nothing is cached, so repeated get calls re-run the module
 * method. provideInstance is the static counterpart that takes ready values instead of providers.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ads.MarkAdShownUseCase;
import app.common.KeyValueStore;
import session.usecase.SessionFetchAction;

/**
 * Supplies MarkAdShownUseCase through AppModule.provideAdShownUseCase, given the KeyValueStore
 * and a SessionFetchAction.
 */
public final class DataModuleProvideAdShownUseCaseFactory implements Factory<MarkAdShownUseCase> {
  private final AppModule module;

  /**
   * Supplies the first argument to provideAdShownUseCase.
   */
  private final Provider<KeyValueStore> settingsProvider;

  /**
   * Supplies the second argument.
   */
  private final Provider<SessionFetchAction> fetchActionProvider;

  private DataModuleProvideAdShownUseCaseFactory(
      AppModule module,
      Provider<KeyValueStore> settingsProvider,
      Provider<SessionFetchAction> fetchActionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.fetchActionProvider = fetchActionProvider;
  }

  /**
   * Arguments are evaluated left to right, so the KeyValueStore is fetched before the
   * SessionFetchAction. A null use case throws NullPointerException.
   */
  @Override
  public MarkAdShownUseCase get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideAdShownUseCase(settingsProvider.get(), fetchActionProvider.get()));
  }

  public static DataModuleProvideAdShownUseCaseFactory create(
      AppModule module,
      Provider<KeyValueStore> settingsProvider,
      Provider<SessionFetchAction> fetchActionProvider) {
    return new DataModuleProvideAdShownUseCaseFactory(module, settingsProvider, fetchActionProvider);
  }

  /** Proxies {@link AppModule#provideAdShownUseCase(KeyValueStore, SessionFetchAction)}. */
  public static MarkAdShownUseCase provideInstance(
      AppModule instance, KeyValueStore keyValueStore, SessionFetchAction sessionFetchAction) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAdShownUseCase(keyValueStore, sessionFetchAction));
  }
}
