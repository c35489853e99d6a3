package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.paywall2.ProfileOnboardingLifestyleUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Factory for ProfileOnboardingLifestyleUseCase, built through PaywallUseCaseModule.
 * GetUserUseCase is its only dependency.
 */
public final class RuleSetFactory implements d_2<ProfileOnboardingLifestyleUseCase> {
  private final PaywallUseCaseModule component;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private RuleSetFactory(PaywallUseCaseModule component, j_2<GetUserUseCase> getUserUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public ProfileOnboardingLifestyleUseCase get() {
    // Nothing is kept between calls, so GetUserUseCase is looked up again each time.
    return provide(component, getUserUseCaseProvider.get());
  }

  public static RuleSetFactory create(PaywallUseCaseModule component,
      j_2<GetUserUseCase> getUserUseCaseProvider) {
    return new RuleSetFactory(component, getUserUseCaseProvider);
  }

  public static ProfileOnboardingLifestyleUseCase provide(PaywallUseCaseModule component,
      GetUserUseCase getUserUseCase) {
    return i_2.f(component.provideProfileFlagUseCase(getUserUseCase));
  }
}
