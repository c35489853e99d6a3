package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.profile.interactor.GetUserUseCase;
import brinenor.NextBrineNorUseCase;

/**
 * Produces NextBrineNorUseCase, which ListenerFactory takes. It depends on the key-value store
 * and the user use case.
 */
public final class ScannerFactory implements d_2<NextBrineNorUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private ScannerFactory(SaleUseCaseModule component, j_2<KeyValueStore> keyValueStoreProvider,
      j_2<GetUserUseCase> getUserUseCaseProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public NextBrineNorUseCase get() {
    // The store is looked up before the user use case, and both are looked up again on every call.
    return provide(component, keyValueStoreProvider.get(), getUserUseCaseProvider.get());
  }

  public static ScannerFactory create(SaleUseCaseModule component,
      j_2<KeyValueStore> keyValueStoreProvider, j_2<GetUserUseCase> getUserUseCaseProvider) {
    return new ScannerFactory(component, keyValueStoreProvider, getUserUseCaseProvider);
  }

  public static NextBrineNorUseCase provide(SaleUseCaseModule component,
      KeyValueStore keyValueStore, GetUserUseCase getUserUseCase) {
    return i_2.f(component.provideNextBrineNor(keyValueStore, getUserUseCase));
  }
}
