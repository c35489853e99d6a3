package app.di10;

import ah0.d_2;
import ah0.i_2;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

/**
 * Supplies GetRecommendedOrderNoteTypesUseCase with no input besides the module.
 * PremiumOfferFactory takes this type as input.
 */
public final class PremiumStoreFactory implements d_2<GetRecommendedOrderNoteTypesUseCase> {
  private final DomainModule module;

  private PremiumStoreFactory(DomainModule module) {
    this.module = module;
  }

  public static PremiumStoreFactory create(DomainModule module) {
    return new PremiumStoreFactory(module);
  }

  public static GetRecommendedOrderNoteTypesUseCase provide(DomainModule instance) {
    return i_2.f(instance.provideGetRecommendedOrderNoteTypesUseCase());
  }

  @Override
  public GetRecommendedOrderNoteTypesUseCase get() {
    return provide(module);
  }
}
