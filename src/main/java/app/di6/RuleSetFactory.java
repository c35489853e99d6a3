/*
 * Builds a ProfileOnboardingLifestyleUseCase from the user use case alone, through
 * PaywallUseCaseModule.provideProfileFlagUseCase. get resolves the one provider, and provide
 * rejects a null result.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.paywall2.ProfileOnboardingLifestyleUseCase;
import app.profile.interactor.GetUserUseCase;

public final class RuleSetFactory implements Factory<ProfileOnboardingLifestyleUseCase> {
  private final PaywallUseCaseModule component;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private RuleSetFactory(PaywallUseCaseModule component, Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public ProfileOnboardingLifestyleUseCase get() {
    // The user use case is resolved again on every call.
    return provide(component, getUserUseCaseProvider.get());
  }

  public static RuleSetFactory create(PaywallUseCaseModule component,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new RuleSetFactory(component, getUserUseCaseProvider);
  }

  public static ProfileOnboardingLifestyleUseCase provide(PaywallUseCaseModule component,
      GetUserUseCase getUserUseCase) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideProfileFlagUseCase(getUserUseCase));
  }
}
