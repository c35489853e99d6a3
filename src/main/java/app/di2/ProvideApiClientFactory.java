package app.di2;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.auth.jwt.TokenService;
import app.auth.jwt.TokenStore;
import app.auth2.AuthCredentialStore;
import app.data.api.BasicApiService;

/**
 * Supplies TokenService from NetworkModule.provideSessionManager by combining a TokenStore, an
 * BasicApiService and an AuthCredentialStore.
 */
public final class ProvideApiClientFactory implements d_2<TokenService> {
  private final NetworkModule module;

  private final j_2<TokenStore> configProvider;

  private final j_2<BasicApiService> clientProvider;

  /**
   * This field is named loggerProvider, but it yields AuthCredentialStore. Likewise,
   * configProvider yields TokenStore.
   */
  private final j_2<AuthCredentialStore> loggerProvider;

  private ProvideApiClientFactory(NetworkModule module, j_2<TokenStore> configProvider,
      j_2<BasicApiService> clientProvider, j_2<AuthCredentialStore> loggerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ProvideApiClientFactory create(NetworkModule module,
      j_2<TokenStore> configProvider, j_2<BasicApiService> clientProvider,
      j_2<AuthCredentialStore> loggerProvider) {
    return new ProvideApiClientFactory(module, configProvider, clientProvider, loggerProvider);
  }

  public static TokenService provideApiClient(NetworkModule instance, TokenStore config,
      BasicApiService client, AuthCredentialStore logger) {
    return i_2.f(instance.provideSessionManager(config, client, logger));
  }

  @Override
  public TokenService get() {
    // Arguments go in the module's order: token store, client, then credential store.
    return provideApiClient(module, configProvider.get(), clientProvider.get(), loggerProvider.get());
  }
}
