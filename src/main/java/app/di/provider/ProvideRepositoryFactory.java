package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.cards.SubscriptionOfferProvider;
import app.installation.CountryCodeProvider;
import app.paywall2.SubForGaPaidTrafficUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Supplies a SubscriptionOfferProvider, built by the module's
 * provideGetJackpotProductGroupUseCase.
 */
public final  class ProvideRepositoryFactory implements d_2<SubscriptionOfferProvider> {
  private final PaywallModule module;

  private final j_2<GetUserUseCase> repository;

  private final j_2<CountryCodeProvider> config;

  private final j_2<SubForGaPaidTrafficUseCase> storage;

  private ProvideRepositoryFactory(PaywallModule module, j_2<GetUserUseCase> repository,
      j_2<CountryCodeProvider> config, j_2<SubForGaPaidTrafficUseCase> storage) {
    this.module = module;
    this.repository = repository;
    this.config = config;
    this.storage = storage;
  }

  @Override
  public SubscriptionOfferProvider get() {
    // All three providers are read on every call, in field order, before the module method runs.
    return provideDataSource(module, repository.get(), config.get(), storage.get());
  }

  public static ProvideRepositoryFactory create(PaywallModule module,
      j_2<GetUserUseCase> repository, j_2<CountryCodeProvider> config,
      j_2<SubForGaPaidTrafficUseCase> storage) {
    return new ProvideRepositoryFactory(module, repository, config, storage);
  }

  public static SubscriptionOfferProvider provideDataSource(PaywallModule instance,
      GetUserUseCase repository, CountryCodeProvider config,
      SubForGaPaidTrafficUseCase storage) {
    // Keep the module method's order: GetUserUseCase, CountryCodeProvider,
    // SubForGaPaidTrafficUseCase. Match arguments by type, not by the field names repository,
    // config and storage.
    return i_2.f(instance.provideGetJackpotProductGroupUseCase(repository, config, storage));
  }
}
