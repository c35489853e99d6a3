package app.di10;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.library.SymptomSuggestionsUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Supplies SymptomSuggestionsUseCase from DomainModule, fed by GetUserUseCase.
 */
public final class PremiumPriceFactory implements d_2<SymptomSuggestionsUseCase> {
  private final DomainModule module;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private PremiumPriceFactory(DomainModule module,
      j_2<GetUserUseCase> getUserUseCaseProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static PremiumPriceFactory create(DomainModule module,
      j_2<GetUserUseCase> getUserUseCaseProvider) {
    return new PremiumPriceFactory(module, getUserUseCaseProvider);
  }

  public static SymptomSuggestionsUseCase provide(DomainModule instance,
      GetUserUseCase getUserUseCase) {
    return i_2.f(instance.provideGetPredictedTagsUseCase(getUserUseCase));
  }

  /**
   * GetUserUseCase is resolved on each call. This factory keeps only its provider and the module.
   */
  @Override
  public SymptomSuggestionsUseCase get() {
    return provide(module, getUserUseCaseProvider.get());
  }
}
