/*
 * Builds an ExtendedSubscriptionOfferProvider by passing the user use case, a country code
 * provider and a SubForGaPaidTrafficUseCase to PaywallUseCaseModule.provideGaPaidTrafficUseCase.
 * create stores three providers, and get resolves them in that order on every call. provide
 * returns the module's result or throws on null. None of its inputs is a type produced by the
 * other factories in this package.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cards.ExtendedSubscriptionOfferProvider;
import app.installation.CountryCodeProvider;
import app.paywall2.SubForGaPaidTrafficUseCase;
import app.profile.interactor.GetUserUseCase;

public final class ResolverFactory implements Factory<ExtendedSubscriptionOfferProvider> {
  private final PaywallUseCaseModule component;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<CountryCodeProvider> countryCodeProviderProvider;

  private final Provider<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider;

  private ResolverFactory(PaywallUseCaseModule component, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CountryCodeProvider> countryCodeProviderProvider,
      Provider<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
    this.subForGaPaidTrafficUseCaseProvider = subForGaPaidTrafficUseCaseProvider;
  }

  @Override
  public ExtendedSubscriptionOfferProvider get() {
    // The user is resolved first, then the country code provider, then the paid-traffic use case.
    return provide(component, getUserUseCaseProvider.get(), countryCodeProviderProvider.get(), subForGaPaidTrafficUseCaseProvider.get());
  }

  public static ResolverFactory create(PaywallUseCaseModule component,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<CountryCodeProvider> countryCodeProviderProvider,
      Provider<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider) {
    return new ResolverFactory(component, getUserUseCaseProvider, countryCodeProviderProvider, subForGaPaidTrafficUseCaseProvider);
  }

  /**
   * Static, so the module can be called with objects the caller already has.
   */
  public static ExtendedSubscriptionOfferProvider provide(PaywallUseCaseModule component,
      GetUserUseCase getUserUseCase, CountryCodeProvider countryCodeProvider,
      SubForGaPaidTrafficUseCase subForGaPaidTrafficUseCase) {
    // Throws a NullPointerException if provideGaPaidTrafficUseCase returns null.
    return Preconditions.checkNotNullFromProvides(component.provideGaPaidTrafficUseCase(getUserUseCase, countryCodeProvider, subForGaPaidTrafficUseCase));
  }
}
