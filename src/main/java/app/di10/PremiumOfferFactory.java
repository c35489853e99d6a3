package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

/**
 * Supplies GetOrderedNoteTypesUseCase, which PremiumRequestFactory and PremiumPlanFactory both
 * take as input. It combines a KeyValueStore with GetRecommendedOrderNoteTypesUseCase, the type
 * PremiumStoreFactory produces.
 */
public final class PremiumOfferFactory implements d_2<GetOrderedNoteTypesUseCase> {
  private final DomainModule module;

  private final j_2<KeyValueStore> keyValueStoreProvider;

  private final j_2<GetRecommendedOrderNoteTypesUseCase> getRecommendedOrderNoteTypesUseCaseProvider;

  private PremiumOfferFactory(
      DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider,
      j_2<GetRecommendedOrderNoteTypesUseCase> getRecommendedOrderNoteTypesUseCaseProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.getRecommendedOrderNoteTypesUseCaseProvider = getRecommendedOrderNoteTypesUseCaseProvider;
  }

  public static PremiumOfferFactory create(
      DomainModule module,
      j_2<KeyValueStore> keyValueStoreProvider,
      j_2<GetRecommendedOrderNoteTypesUseCase> getRecommendedOrderNoteTypesUseCaseProvider) {
    return new PremiumOfferFactory(
        module,
        keyValueStoreProvider,
        getRecommendedOrderNoteTypesUseCaseProvider);
  }

  /**
   * Argument order follows provideGetOrderedNoteTypesUseCase: the store first, then the
   * recommended-order use case.
   */
  public static GetOrderedNoteTypesUseCase provide(
      DomainModule instance,
      KeyValueStore keyValueStore,
      GetRecommendedOrderNoteTypesUseCase getRecommendedOrderNoteTypesUseCase) {
    return i_2.f(instance.provideGetOrderedNoteTypesUseCase(keyValueStore, getRecommendedOrderNoteTypesUseCase));
  }

  /**
   * Both providers are resolved on every call, store first.
   */
  @Override
  public GetOrderedNoteTypesUseCase get() {
    return provide(
        module,
        keyValueStoreProvider.get(),
        getRecommendedOrderNoteTypesUseCaseProvider.get());
  }
}
