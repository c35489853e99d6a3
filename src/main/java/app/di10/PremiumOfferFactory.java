/*
 * Builds GetOrderedNoteTypesUseCase via DomainModule.provideGetOrderedNoteTypesUseCase from a
 * KeyValueStore and a GetRecommendedOrderNoteTypesUseCase, the type PremiumStoreFactory supplies.
 * Its result is the input of both PremiumPlanFactory and PremiumRequestFactory, so it sits one
 * level below them in the chain that feeds SymptomListPresenterFactory. The two providers are held
 * from create and resolved in get.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.KeyValueStore;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

public final class PremiumOfferFactory implements Factory<GetOrderedNoteTypesUseCase> {
  private final DomainModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<GetRecommendedOrderNoteTypesUseCase> getRecommendedOrderNoteTypesUseCaseProvider;

  private PremiumOfferFactory(
      DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<GetRecommendedOrderNoteTypesUseCase> getRecommendedOrderNoteTypesUseCaseProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.getRecommendedOrderNoteTypesUseCaseProvider = getRecommendedOrderNoteTypesUseCaseProvider;
  }

  public static PremiumOfferFactory create(
      DomainModule module,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<GetRecommendedOrderNoteTypesUseCase> getRecommendedOrderNoteTypesUseCaseProvider) {
    return new PremiumOfferFactory(
        module,
        keyValueStoreProvider,
        getRecommendedOrderNoteTypesUseCaseProvider);
  }

  public static GetOrderedNoteTypesUseCase provide(
      DomainModule instance,
      KeyValueStore keyValueStore,
      GetRecommendedOrderNoteTypesUseCase getRecommendedOrderNoteTypesUseCase) {
    // The store goes first and the recommended-order use case second, as the module method takes
    // them, and a null result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOrderedNoteTypesUseCase(keyValueStore, getRecommendedOrderNoteTypesUseCase));
  }

  @Override
  public GetOrderedNoteTypesUseCase get() {
    // The store is resolved before the recommended-order use case on every call, and nothing is
    // kept between calls.
    return provide(
        module,
        keyValueStoreProvider.get(),
        getRecommendedOrderNoteTypesUseCaseProvider.get());
  }
}
