package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.ads.MarkAdShownUseCase;
import app.common.KeyValueStore;
import session.usecase.SessionFetchAction;

/**
 * Supplies MarkAdShownUseCase through AppModule.provideAdShownUseCase, given the KeyValueStore
 * and a SessionFetchAction.
 */
public final class DataModuleProvideAdShownUseCaseFactory implements d_2<MarkAdShownUseCase> {
  private final AppModule module;

  private final j_2<KeyValueStore> settingsProvider;

  private final j_2<SessionFetchAction> fetchActionProvider;

  private DataModuleProvideAdShownUseCaseFactory(
      AppModule module,
      j_2<KeyValueStore> settingsProvider,
      j_2<SessionFetchAction> fetchActionProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.fetchActionProvider = fetchActionProvider;
  }

  /**
   * Each get() reads the settings provider before the fetch-action provider and calls the module
   * again; no instance is kept.
   */
  @Override
  public MarkAdShownUseCase get() {
    return i_2.f(
        module.provideAdShownUseCase(settingsProvider.get(), fetchActionProvider.get()));
  }

  public static DataModuleProvideAdShownUseCaseFactory create(
      AppModule module,
      j_2<KeyValueStore> settingsProvider,
      j_2<SessionFetchAction> fetchActionProvider) {
    return new DataModuleProvideAdShownUseCaseFactory(module, settingsProvider, fetchActionProvider);
  }

  /** Proxies {@link AppModule#provideAdShownUseCase(KeyValueStore, SessionFetchAction)}. */
  public static MarkAdShownUseCase provideInstance(
      AppModule instance, KeyValueStore keyValueStore, SessionFetchAction sessionFetchAction) {
    return i_2.f(
        instance.provideAdShownUseCase(keyValueStore, sessionFetchAction));
  }
}
