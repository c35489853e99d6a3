package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetUnorderedNoteTypesUseCase;

/**
 * Supplies GetUnorderedNoteTypesUseCase, built on GetOrderedNoteTypesUseCase, which is the type
 * PremiumOfferFactory produces.
 */
public final class PremiumRequestFactory implements d_2<GetUnorderedNoteTypesUseCase> {
  private final DomainModule module;

  private final j_2<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider;

  private PremiumRequestFactory(DomainModule module,
      j_2<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    this.module = module;
    this.getOrderedNoteTypesUseCaseProvider = getOrderedNoteTypesUseCaseProvider;
  }

  public static PremiumRequestFactory create(DomainModule module,
      j_2<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    return new PremiumRequestFactory(module, getOrderedNoteTypesUseCaseProvider);
  }

  public static GetUnorderedNoteTypesUseCase provide(DomainModule instance,
      GetOrderedNoteTypesUseCase getOrderedNoteTypesUseCase) {
    return i_2.f(instance.provideGetHiddenNoteTypesUseCase(getOrderedNoteTypesUseCase));
  }

  /**
   * PremiumPlanFactory requests the same ordered use case. Each factory resolves it through its
   * own provider, on every call.
   */
  @Override
  public GetUnorderedNoteTypesUseCase get() {
    return provide(module, getOrderedNoteTypesUseCaseProvider.get());
  }
}
