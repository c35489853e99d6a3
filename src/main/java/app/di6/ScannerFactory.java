/*
 * Calls SaleUseCaseModule.provideNextBrineNor with a key-value store and the user use case, both
 * resolved from their providers on every get. provide wraps the call so that a null from the
 * module becomes a NullPointerException rather than a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.profile.interactor.GetUserUseCase;
import brinenor.NextBrineNorUseCase;

/**
 * Produces NextBrineNorUseCase, which ListenerFactory takes. It depends on the key-value store
 * and the user use case.
 */
public final class ScannerFactory implements Factory<NextBrineNorUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private ScannerFactory(SaleUseCaseModule component, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public NextBrineNorUseCase get() {
    // The store is read before the user use case, matching the module method's parameters.
    return provide(component, keyValueStoreProvider.get(), getUserUseCaseProvider.get());
  }

  public static ScannerFactory create(SaleUseCaseModule component,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<GetUserUseCase> getUserUseCaseProvider) {
    // Only stores its arguments. The private constructor makes this the sole way in.
    return new ScannerFactory(component, keyValueStoreProvider, getUserUseCaseProvider);
  }

  public static NextBrineNorUseCase provide(SaleUseCaseModule component,
      KeyValueStore keyValueStore, GetUserUseCase getUserUseCase) {
    // Throws a NullPointerException if provideNextBrineNor returns null.
    return Preconditions.checkNotNullFromProvides(component.provideNextBrineNor(keyValueStore, getUserUseCase));
  }
}
