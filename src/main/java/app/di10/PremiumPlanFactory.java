/*
 * Produces GetNoteTypesWithMenstrualFlowUseCase for SymptomListPresenterFactory by passing a
 * GetOrderedNoteTypesUseCase, the type PremiumOfferFactory supplies, through
 * DomainModule.provideGetNoteTypesUseCase. PremiumRequestFactory takes the same ordered use case
 * type, so the two note-type use cases rest on one common input type.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;

public final class PremiumPlanFactory implements Factory<GetNoteTypesWithMenstrualFlowUseCase> {
  private final DomainModule module;

  private final Provider<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider;

  private PremiumPlanFactory(DomainModule module,
      Provider<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    this.module = module;
    this.getOrderedNoteTypesUseCaseProvider = getOrderedNoteTypesUseCaseProvider;
  }

  public static PremiumPlanFactory create(DomainModule module,
      Provider<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    return new PremiumPlanFactory(module, getOrderedNoteTypesUseCaseProvider);
  }

  public static GetNoteTypesWithMenstrualFlowUseCase provide(DomainModule instance,
      GetOrderedNoteTypesUseCase getOrderedNoteTypesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetNoteTypesUseCase(getOrderedNoteTypesUseCase));
  }

  @Override
  public GetNoteTypesWithMenstrualFlowUseCase get() {
    // The ordered use case is fetched on every call and passed straight through, with nothing
    // cached in this factory.
    return provide(module, getOrderedNoteTypesUseCaseProvider.get());
  }
}
