package app.viewmodel5;

import ah0.i_2;
import ah0.j_2;

import androidx.lifecycle.ViewModelProvider;

import app.cards.ExtendedSubscriptionOfferProvider;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;

import app.content2.TrackEventUseCase;

import app.offer.SwitchOfferTypeProvider;

import app.paywall2.PaywallSettingsUseCase;

import app.profile.interactor.GetUserUseCase;

/**
 * Builds the view-model factory from the module each time get() runs. All nine providers are
 * resolved on every call and nothing is cached.
 */
public final class ViewModelFactory implements ah0.d_2<ViewModelProvider.Factory> {
  private final ViewModelModule factory;

  private final j_2<PurchaseUseCase2> profileProvider;

  private final j_2<RestorePurchaseUseCase> cycleProvider;

  private final j_2<GetUserUseCase> syncProvider;

  private final j_2<TrackEventUseCase> billingProvider;

  private final j_2<GetPurchaseUseCase> tipsProvider;

  private final j_2<GetProductsUseCase> notesProvider;

  private final j_2<ExtendedSubscriptionOfferProvider> insightsProvider;

  private final j_2<SwitchOfferTypeProvider> trackerProvider;

  private final j_2<PaywallSettingsUseCase> analyticsProvider;

  /**
   * Field names do not match the types they hold. The types, not the names, decide what each
   * provider supplies.
   */
  private ViewModelFactory(ViewModelModule factory,
      j_2<PurchaseUseCase2> profileProvider, j_2<RestorePurchaseUseCase> cycleProvider,
      j_2<GetUserUseCase> syncProvider, j_2<TrackEventUseCase> billingProvider,
      j_2<GetPurchaseUseCase> tipsProvider, j_2<GetProductsUseCase> notesProvider,
      j_2<ExtendedSubscriptionOfferProvider> insightsProvider,
      j_2<SwitchOfferTypeProvider> trackerProvider,
      j_2<PaywallSettingsUseCase> analyticsProvider) {
    this.factory = factory;
    this.profileProvider = profileProvider;
    this.cycleProvider = cycleProvider;
    this.syncProvider = syncProvider;
    this.billingProvider = billingProvider;
    this.tipsProvider = tipsProvider;
    this.notesProvider = notesProvider;
    this.insightsProvider = insightsProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The argument order must match provideViewModel, and it also sets the order in which the
    // providers are resolved.
    return provideViewModel(factory, profileProvider.get(), cycleProvider.get(), syncProvider.get(), billingProvider.get(), tipsProvider.get(), notesProvider.get(), insightsProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }

  public static ViewModelFactory of(ViewModelModule factory,
      j_2<PurchaseUseCase2> profileProvider, j_2<RestorePurchaseUseCase> cycleProvider,
      j_2<GetUserUseCase> syncProvider, j_2<TrackEventUseCase> billingProvider,
      j_2<GetPurchaseUseCase> tipsProvider, j_2<GetProductsUseCase> notesProvider,
      j_2<ExtendedSubscriptionOfferProvider> insightsProvider,
      j_2<SwitchOfferTypeProvider> trackerProvider,
      j_2<PaywallSettingsUseCase> analyticsProvider) {
    return new ViewModelFactory(factory, profileProvider, cycleProvider, syncProvider, billingProvider, tipsProvider, notesProvider, insightsProvider, trackerProvider, analyticsProvider);
  }

  /**
   * Static, so the same construction can run without a provider instance. The arguments are
   * forwarded to the module unchanged and in order.
   */
  public static ViewModelProvider.Factory provideViewModel(ViewModelModule factory,
      PurchaseUseCase2 purchaseUseCase2, RestorePurchaseUseCase restorePurchaseUseCase,
      GetUserUseCase getUserUseCase, TrackEventUseCase trackEventUseCase,
      GetPurchaseUseCase getPurchaseUseCase, GetProductsUseCase getProductsUseCase,
      ExtendedSubscriptionOfferProvider extendedSubscriptionOfferProvider,
      SwitchOfferTypeProvider switchOfferTypeProvider,
      PaywallSettingsUseCase paywallSettingsUseCase) {
    // The module's result passes through i_2.f before it is returned.
    return i_2.f(factory.provideViewModelFactory(purchaseUseCase2, restorePurchaseUseCase, getUserUseCase, trackEventUseCase, getPurchaseUseCase, getProductsUseCase, extendedSubscriptionOfferProvider, switchOfferTypeProvider, paywallSettingsUseCase));
  }
}
