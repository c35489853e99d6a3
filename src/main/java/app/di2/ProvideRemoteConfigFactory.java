/*
 * Dagger factory that supplies a TokenStore by passing the KeyValueStore from its provider to
 * NetworkModule.provideTokenStorage. TokenStore is the type ProvideApiClientFactory's
 * configProvider expects.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.jwt.TokenStore;
import app.common.KeyValueStore;

public final class ProvideRemoteConfigFactory implements Factory<TokenStore> {
  private final NetworkModule module;

  private final Provider<KeyValueStore> sessionProvider;

  private ProvideRemoteConfigFactory(NetworkModule module,
      Provider<KeyValueStore> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ProvideRemoteConfigFactory create(NetworkModule module,
      Provider<KeyValueStore> sessionProvider) {
    return new ProvideRemoteConfigFactory(module, sessionProvider);
  }

  public static TokenStore provideRemoteConfig(NetworkModule instance, KeyValueStore session) {
    // A null TokenStore from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenStorage(session));
  }

  @Override
  public TokenStore get() {
    // sessionProvider is asked for the KeyValueStore on each call.
    return provideRemoteConfig(module, sessionProvider.get());
  }
}
