package app.di.provider;

import androidx.lifecycle.ViewModelProvider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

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
public final  class ProvideViewModelFactory implements d_2<ViewModelProvider.Factory> {
  private final PaywallModule module;

  private final j_2<PurchaseUseCase2> stateHolder;

  private final j_2<RestorePurchaseUseCase> factoryParams;

  private final j_2<GetUserUseCase> analytics;

  private final j_2<TrackEventUseCase> clock;

  private final j_2<GetPurchaseUseCase> productsProvider;

  private final j_2<GetProductsUseCase> subscriptionsProvider;

  private final j_2<SubscriptionOfferProvider> repository;

  private ProvideViewModelFactory(PaywallModule module, j_2<PurchaseUseCase2> stateHolder,
      j_2<RestorePurchaseUseCase> factoryParams, j_2<GetUserUseCase> analytics,
      j_2<TrackEventUseCase> clock, j_2<GetPurchaseUseCase> productsProvider,
      j_2<GetProductsUseCase> subscriptionsProvider,
      j_2<SubscriptionOfferProvider> repository) {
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
    // All seven providers are read on every get(), in parameter order. Each call receives whatever
    // those providers return at that moment, and nothing is kept here.
    return provideViewModelFactory(module, stateHolder.get(), factoryParams.get(), analytics.get(), clock.get(), productsProvider.get(), subscriptionsProvider.get(), repository.get());
  }

  public static ProvideViewModelFactory create(PaywallModule module,
      j_2<PurchaseUseCase2> stateHolder, j_2<RestorePurchaseUseCase> factoryParams,
      j_2<GetUserUseCase> analytics, j_2<TrackEventUseCase> clock,
      j_2<GetPurchaseUseCase> productsProvider,
      j_2<GetProductsUseCase> subscriptionsProvider,
      j_2<SubscriptionOfferProvider> repository) {
    return new ProvideViewModelFactory(module, stateHolder, factoryParams, analytics, clock, productsProvider, subscriptionsProvider, repository);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(PaywallModule instance, PurchaseUseCase2 stateHolder,
      RestorePurchaseUseCase factoryParams, GetUserUseCase analytics, TrackEventUseCase clock,
      GetPurchaseUseCase productsProvider, GetProductsUseCase subscriptionsProvider,
      SubscriptionOfferProvider repository) {
    // The order must match the module method: PurchaseUseCase2, RestorePurchaseUseCase,
    // GetUserUseCase, TrackEventUseCase, GetPurchaseUseCase, GetProductsUseCase,
    // SubscriptionOfferProvider. Field names do not follow these types; for example,
    // productsProvider holds GetPurchaseUseCase.
    return i_2.f(instance.provideViewModelFactory(stateHolder, factoryParams, analytics, clock, productsProvider, subscriptionsProvider, repository));
  }
}
