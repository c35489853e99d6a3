/*
 * Builds a GetAnniversarySaleUseCase from a key-value store, a session fetch action and a
 * GetNextAnniversarySaleUseCase, through SaleUseCaseModule.provideCurrentAnniversarySale. get
 * resolves the three providers on each call and passes them to provide, which throws if the module
 * returns null. The third input is the type NotifierFactory produces, and BridgeFactory takes this
 * result's type.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import anniversary.GetAnniversarySaleUseCase;
import anniversary.GetNextAnniversarySaleUseCase;
import app.common.KeyValueStore;
import session.usecase.SessionFetchAction;

public final class DecoderFactory implements Factory<GetAnniversarySaleUseCase> {
  private final SaleUseCaseModule component;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<SessionFetchAction> sessionFetchActionProvider;

  private final Provider<GetNextAnniversarySaleUseCase> getNextAnniversarySaleUseCaseProvider;

  private DecoderFactory(SaleUseCaseModule component, Provider<KeyValueStore> keyValueStoreProvider,
      Provider<SessionFetchAction> sessionFetchActionProvider,
      Provider<GetNextAnniversarySaleUseCase> getNextAnniversarySaleUseCaseProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.sessionFetchActionProvider = sessionFetchActionProvider;
    this.getNextAnniversarySaleUseCaseProvider = getNextAnniversarySaleUseCaseProvider;
  }

  @Override
  public GetAnniversarySaleUseCase get() {
    // Lookups run in parameter order. Nothing is cached here, so each call asks the
    // next-anniversary provider again.
    return provide(component, keyValueStoreProvider.get(), sessionFetchActionProvider.get(), getNextAnniversarySaleUseCaseProvider.get());
  }

  public static DecoderFactory create(SaleUseCaseModule component,
      Provider<KeyValueStore> keyValueStoreProvider, Provider<SessionFetchAction> sessionFetchActionProvider,
      Provider<GetNextAnniversarySaleUseCase> getNextAnniversarySaleUseCaseProvider) {
    return new DecoderFactory(component, keyValueStoreProvider, sessionFetchActionProvider, getNextAnniversarySaleUseCaseProvider);
  }

  public static GetAnniversarySaleUseCase provide(SaleUseCaseModule component,
      KeyValueStore keyValueStore, SessionFetchAction sessionFetchAction,
      GetNextAnniversarySaleUseCase getNextAnniversarySaleUseCase) {
    // Turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideCurrentAnniversarySale(keyValueStore, sessionFetchAction, getNextAnniversarySaleUseCase));
  }
}
