/*
 * Supplies SymptomSuggestionsUseCase, an input of SymptomListPresenterFactory, by passing a
 * GetUserUseCase to DomainModule.provideGetPredictedTagsUseCase.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.library.SymptomSuggestionsUseCase;
import app.profile.interactor.GetUserUseCase;

public final class PremiumPriceFactory implements Factory<SymptomSuggestionsUseCase> {
  private final DomainModule module;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private PremiumPriceFactory(DomainModule module,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.module = module;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  public static PremiumPriceFactory create(DomainModule module,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new PremiumPriceFactory(module, getUserUseCaseProvider);
  }

  public static SymptomSuggestionsUseCase provide(DomainModule instance,
      GetUserUseCase getUserUseCase) {
    // The module method named for predicted tags is the one that returns the
    // SymptomSuggestionsUseCase, and checkNotNullFromProvides throws a NullPointerException if it
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPredictedTagsUseCase(getUserUseCase));
  }

  @Override
  public SymptomSuggestionsUseCase get() {
    // The user use case is fetched from its provider on each call.
    return provide(module, getUserUseCaseProvider.get());
  }
}
