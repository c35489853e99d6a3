/*
 * Supplies GetRecommendedOrderNoteTypesUseCase from
 * DomainModule.provideGetRecommendedOrderNoteTypesUseCase with no other inputs.
 * PremiumOfferFactory takes it as its second dependency, so it sits at the root of the note-type
 * chain.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.domain.notetypes.GetRecommendedOrderNoteTypesUseCase;

public final class PremiumStoreFactory implements Factory<GetRecommendedOrderNoteTypesUseCase> {
  private final DomainModule module;

  private PremiumStoreFactory(DomainModule module) {
    this.module = module;
  }

  public static PremiumStoreFactory create(DomainModule module) {
    return new PremiumStoreFactory(module);
  }

  public static GetRecommendedOrderNoteTypesUseCase provide(DomainModule instance) {
    // A null module result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRecommendedOrderNoteTypesUseCase());
  }

  @Override
  public GetRecommendedOrderNoteTypesUseCase get() {
    return provide(module);
  }
}
