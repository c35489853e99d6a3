package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.domain.notetypes.GetOrderedNoteTypesUseCase;
import app.domain.notetypes.GetUnorderedNoteTypesUseCase;

/**
 * Supplies GetUnorderedNoteTypesUseCase, built on GetOrderedNoteTypesUseCase, which is the type
 * PremiumOfferFactory produces.
 */
public final class PremiumRequestFactory implements Factory<GetUnorderedNoteTypesUseCase> {
  private final DomainModule module;

  private final Provider<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider;

  private PremiumRequestFactory(DomainModule module,
      Provider<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    this.module = module;
    this.getOrderedNoteTypesUseCaseProvider = getOrderedNoteTypesUseCaseProvider;
  }

  public static PremiumRequestFactory create(DomainModule module,
      Provider<GetOrderedNoteTypesUseCase> getOrderedNoteTypesUseCaseProvider) {
    return new PremiumRequestFactory(module, getOrderedNoteTypesUseCaseProvider);
  }

  public static GetUnorderedNoteTypesUseCase provide(DomainModule instance,
      GetOrderedNoteTypesUseCase getOrderedNoteTypesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetHiddenNoteTypesUseCase(getOrderedNoteTypesUseCase));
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
