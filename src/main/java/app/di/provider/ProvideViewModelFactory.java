/*
 * Five of its inputs are the types that ProvideCheckoutFactory, ProvideSummaryFactory,
 * ProvideSubscriptionsFactory, ProvideProductsFactory and ProvideRepositoryFactory supply,
 * alongside GetUserUseCase and TrackEventUseCase. Each get() resolves all seven providers, which
 * can in turn run those other factories where the graph links them to these providers. It then
 * builds one ViewModelProvider.Factory through the static provideViewModelFactory. Nothing is
 * cached here.
 */
package app.di.provider;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;
import app.cards.SubscriptionOfferProvider;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;

/**
 * Supplies ViewModelProvider.Factory from seven inputs through the module's provideViewModelFactory.
 */
public final  class ProvideViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final PaywallModule module;

  private final Provider<PurchaseUseCase2> stateHolder;

  private final Provider<RestorePurchaseUseCase> factoryParams;

  private final Provider<GetUserUseCase> analytics;

  private final Provider<TrackEventUseCase> clock;

  private final Provider<GetPurchaseUseCase> productsProvider;

  /**
   * Holds GetProductsUseCase while productsProvider holds GetPurchaseUseCase; keep them paired by
   * type when editing the argument lists.
   */
  private final Provider<GetProductsUseCase> subscriptionsProvider;

  private final Provider<SubscriptionOfferProvider> repository;

  private ProvideViewModelFactory(PaywallModule module, Provider<PurchaseUseCase2> stateHolder,
      Provider<RestorePurchaseUseCase> factoryParams, Provider<GetUserUseCase> analytics,
      Provider<TrackEventUseCase> clock, Provider<GetPurchaseUseCase> productsProvider,
      Provider<GetProductsUseCase> subscriptionsProvider,
      Provider<SubscriptionOfferProvider> repository) {
    this.module = module;
    this.stateHolder = stateHolder;
    this.factoryParams = factoryParams;
    this.analytics = analytics;
    this.clock = clock;
    this.productsProvider = productsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.repository = repository;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Arguments go in constructor order: purchase, restore, user, event tracking, get-purchase,
    // get-products, offer provider; the static method and the module method take the same order.
    return provideViewModelFactory(module, stateHolder.get(), factoryParams.get(), analytics.get(), clock.get(), productsProvider.get(), subscriptionsProvider.get(), repository.get());
  }

  public static ProvideViewModelFactory create(PaywallModule module,
      Provider<PurchaseUseCase2> stateHolder, Provider<RestorePurchaseUseCase> factoryParams,
      Provider<GetUserUseCase> analytics, Provider<TrackEventUseCase> clock,
      Provider<GetPurchaseUseCase> productsProvider,
      Provider<GetProductsUseCase> subscriptionsProvider,
      Provider<SubscriptionOfferProvider> repository) {
    // The providers are stored unread, so building this factory creates none of the seven use
    // cases.
    return new ProvideViewModelFactory(module, stateHolder, factoryParams, analytics, clock, productsProvider, subscriptionsProvider, repository);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(PaywallModule instance, PurchaseUseCase2 stateHolder,
      RestorePurchaseUseCase factoryParams, GetUserUseCase analytics, TrackEventUseCase clock,
      GetPurchaseUseCase productsProvider, GetProductsUseCase subscriptionsProvider,
      SubscriptionOfferProvider repository) {
    // The module's own method is also named provideViewModelFactory; a null result throws
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(stateHolder, factoryParams, analytics, clock, productsProvider, subscriptionsProvider, repository));
  }
}
