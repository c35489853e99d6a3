/*
 * Dagger factory with two ways to reach NetworkModule.provideSessionManager: get pulls each input
 * from its provider first, while the static provideApiClient serves callers that already hold a
 * TokenStore, a BasicApiService and an AuthCredentialStore. Both paths reject a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.auth.jwt.TokenService;
import app.auth.jwt.TokenStore;
import app.auth2.AuthCredentialStore;
import app.data.api.BasicApiService;

/**
 * Supplies TokenService from NetworkModule.provideSessionManager by combining a TokenStore, an
 * BasicApiService and an AuthCredentialStore.
 */
public final class ProvideApiClientFactory implements Factory<TokenService> {
  private final NetworkModule module;

  /**
   * Yields the TokenStore, the first argument passed to provideSessionManager.
   */
  private final Provider<TokenStore> configProvider;

  private final Provider<BasicApiService> clientProvider;

  /**
   * Yields the AuthCredentialStore, the third and last argument to provideSessionManager.
   */
  private final Provider<AuthCredentialStore> loggerProvider;

  private ProvideApiClientFactory(NetworkModule module, Provider<TokenStore> configProvider,
      Provider<BasicApiService> clientProvider, Provider<AuthCredentialStore> loggerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ProvideApiClientFactory create(NetworkModule module,
      Provider<TokenStore> configProvider, Provider<BasicApiService> clientProvider,
      Provider<AuthCredentialStore> loggerProvider) {
    return new ProvideApiClientFactory(module, configProvider, clientProvider, loggerProvider);
  }

  public static TokenService provideApiClient(NetworkModule instance, TokenStore config,
      BasicApiService client, AuthCredentialStore logger) {
    // checkNotNullFromProvides throws NullPointerException if provideSessionManager returns null,
    // so neither path ever hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(config, client, logger));
  }

  @Override
  public TokenService get() {
    // Each call asks all three providers again, in argument order, before invoking the module
    // method.
    return provideApiClient(module, configProvider.get(), clientProvider.get(), loggerProvider.get());
  }
}
