/*
 * Dagger factory yielding a SubscriptionOfferProvider from
 * PaywallModule.provideGetJackpotProductGroupUseCase, given a GetUserUseCase, a
 * CountryCodeProvider and a SubForGaPaidTrafficUseCase. get() reads the three providers in that
 * order and delegates to the static provideDataSource, which may also be called directly; no
 * result is cached.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cards.SubscriptionOfferProvider;
import app.installation.CountryCodeProvider;
import app.paywall2.SubForGaPaidTrafficUseCase;
import app.profile.interactor.GetUserUseCase;

public final  class ProvideRepositoryFactory implements Factory<SubscriptionOfferProvider> {
  private final PaywallModule module;

  private final Provider<GetUserUseCase> repository;

  private final Provider<CountryCodeProvider> config;

  private final Provider<SubForGaPaidTrafficUseCase> storage;

  private ProvideRepositoryFactory(PaywallModule module, Provider<GetUserUseCase> repository,
      Provider<CountryCodeProvider> config, Provider<SubForGaPaidTrafficUseCase> storage) {
    this.module = module;
    this.repository = repository;
    this.config = config;
    this.storage = storage;
  }

  @Override
  public SubscriptionOfferProvider get() {
    // The static method here is named provideDataSource rather than after the class, so code using
    // the static path must call it by that name.
    return provideDataSource(module, repository.get(), config.get(), storage.get());
  }

  public static ProvideRepositoryFactory create(PaywallModule module,
      Provider<GetUserUseCase> repository, Provider<CountryCodeProvider> config,
      Provider<SubForGaPaidTrafficUseCase> storage) {
    return new ProvideRepositoryFactory(module, repository, config, storage);
  }

  public static SubscriptionOfferProvider provideDataSource(PaywallModule instance,
      GetUserUseCase repository, CountryCodeProvider config,
      SubForGaPaidTrafficUseCase storage) {
    // A null module result makes this throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetJackpotProductGroupUseCase(repository, config, storage));
  }
}
