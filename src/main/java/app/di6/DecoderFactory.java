package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import anniversary.GetAnniversarySaleUseCase;
import anniversary.GetNextAnniversarySaleUseCase;
import app.common.KeyValueStore;
import session.usecase.SessionFetchAction;

/**
 * Produces GetAnniversarySaleUseCase, which BridgeFactory consumes. Its
 * GetNextAnniversarySaleUseCase input is the type NotifierFactory produces.
 */
public final class DecoderFactory implements d_2<GetAnniversarySaleUseCase> {
  private final SaleUseCaseModule component;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private final j_2<SessionFetchAction> sessionFetchActionProvider;

  private final j_2<GetNextAnniversarySaleUseCase> getNextAnniversarySaleUseCaseProvider;

  private DecoderFactory(SaleUseCaseModule component, j_2<KeyValueStore> keyValueStoreProvider,
      j_2<SessionFetchAction> sessionFetchActionProvider,
      j_2<GetNextAnniversarySaleUseCase> getNextAnniversarySaleUseCaseProvider) {
    this.component = component;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.sessionFetchActionProvider = sessionFetchActionProvider;
    this.getNextAnniversarySaleUseCaseProvider = getNextAnniversarySaleUseCaseProvider;
  }

  @Override
  public GetAnniversarySaleUseCase get() {
    // Lookups follow constructor order: the store, then the session fetch action, then the
    // next-anniversary use case.
    return provide(component, keyValueStoreProvider.get(), sessionFetchActionProvider.get(), getNextAnniversarySaleUseCaseProvider.get());
  }

  public static DecoderFactory create(SaleUseCaseModule component,
      j_2<KeyValueStore> keyValueStoreProvider, j_2<SessionFetchAction> sessionFetchActionProvider,
      j_2<GetNextAnniversarySaleUseCase> getNextAnniversarySaleUseCaseProvider) {
    return new DecoderFactory(component, keyValueStoreProvider, sessionFetchActionProvider, getNextAnniversarySaleUseCaseProvider);
  }

  public static GetAnniversarySaleUseCase provide(SaleUseCaseModule component,
      KeyValueStore keyValueStore, SessionFetchAction sessionFetchAction,
      GetNextAnniversarySaleUseCase getNextAnniversarySaleUseCase) {
    return i_2.f(component.provideCurrentAnniversarySale(keyValueStore, sessionFetchAction, getNextAnniversarySaleUseCase));
  }
}
