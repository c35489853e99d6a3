package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.auth.jwt.TokenStore;
import app.common.KeyValueStore;

/**
 * Supplies TokenStore from NetworkModule.provideTokenStorage over a KeyValueStore. It builds no
 * remote configuration.
 */
public final class ProvideRemoteConfigFactory implements d_2<TokenStore> {
  private final NetworkModule module;

  private final j_2<KeyValueStore> sessionProvider;

  private ProvideRemoteConfigFactory(NetworkModule module,
      j_2<KeyValueStore> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ProvideRemoteConfigFactory create(NetworkModule module,
      j_2<KeyValueStore> sessionProvider) {
    return new ProvideRemoteConfigFactory(module, sessionProvider);
  }

  /**
   * This static entry lets the store be created directly from a module and a session store.
   */
  public static TokenStore provideRemoteConfig(NetworkModule instance, KeyValueStore session) {
    return i_2.f(instance.provideTokenStorage(session));
  }

  @Override
  public TokenStore get() {
    return provideRemoteConfig(module, sessionProvider.get());
  }
}
