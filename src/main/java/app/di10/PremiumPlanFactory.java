package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.domain.notetypes.GetNoteTypesWithMenstrualFlowUseCase;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;

/**
 * Supplies GetNoteTypesWithMenstrualFlowUseCase on top of GetOrderedNoteTypesUseCase. Its input is
 * the type PremiumOfferFactory produces.
 */
public final class PremiumPlanFactory implements d_2<GetNoteTypesWithMenstrualFlowUseCase> {
  private final DomainModule module;

  private final j_2<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider;

  private PremiumPlanFactory(DomainModule module,
      j_2<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    this.module = module;
    this.getOrderedNoteTypesUseCaseProvider = getOrderedNoteTypesUseCaseProvider;
  }

  public static PremiumPlanFactory create(DomainModule module,
      j_2<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    return new PremiumPlanFactory(module, getOrderedNoteTypesUseCaseProvider);
  }

  public static GetNoteTypesWithMenstrualFlowUseCase provide(DomainModule instance,
      GetOrderedNoteTypesUseCase getOrderedNoteTypesUseCase) {
    return i_2.f(instance.provideGetNoteTypesUseCase(getOrderedNoteTypesUseCase));
  }

  /**
   * The ordered use case is fetched again for every get(), and nothing is cached here.
   */
  @Override
  public GetNoteTypesWithMenstrualFlowUseCase get() {
    return provide(module, getOrderedNoteTypesUseCaseProvider.get());
  }
}
