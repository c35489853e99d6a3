package app.di6;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import app.cards.ExtendedSubscriptionOfferProvider;
import app.installation.CountryCodeProvider;
import app.paywall2.SubForGaPaidTrafficUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Produces ExtendedSubscriptionOfferProvider from the user, country code and paid-traffic use
 * cases, through PaywallUseCaseModule.
 */
public final class ResolverFactory implements d_2<ExtendedSubscriptionOfferProvider> {
  private final PaywallUseCaseModule component;

  private final j_2<GetUserUseCase> getUserUseCaseProvider;

  private final j_2<CountryCodeProvider> countryCodeProviderProvider;

  private final j_2<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider;

  private ResolverFactory(PaywallUseCaseModule component, j_2<GetUserUseCase> getUserUseCaseProvider,
      j_2<CountryCodeProvider> countryCodeProviderProvider,
      j_2<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider) {
    this.component = component;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.countryCodeProviderProvider = countryCodeProviderProvider;
    this.subForGaPaidTrafficUseCaseProvider = subForGaPaidTrafficUseCaseProvider;
  }

  @Override
  public ExtendedSubscriptionOfferProvider get() {
    // countryCodeProviderProvider is the lookup for CountryCodeProvider, not a nested provider;
    // its doubled suffix follows the field naming used throughout. Each get() resolves all three
    // dependencies again.
    return provide(component, getUserUseCaseProvider.get(), countryCodeProviderProvider.get(), subForGaPaidTrafficUseCaseProvider.get());
  }

  public static ResolverFactory create(PaywallUseCaseModule component,
      j_2<GetUserUseCase> getUserUseCaseProvider, j_2<CountryCodeProvider> countryCodeProviderProvider,
      j_2<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider) {
    return new ResolverFactory(component, getUserUseCaseProvider, countryCodeProviderProvider, subForGaPaidTrafficUseCaseProvider);
  }

  public static ExtendedSubscriptionOfferProvider provide(PaywallUseCaseModule component,
      GetUserUseCase getUserUseCase, CountryCodeProvider countryCodeProvider,
      SubForGaPaidTrafficUseCase subForGaPaidTrafficUseCase) {
    return i_2.f(component.provideGaPaidTrafficUseCase(getUserUseCase, countryCodeProvider, subForGaPaidTrafficUseCase));
  }
}
