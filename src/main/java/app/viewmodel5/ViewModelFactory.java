/*
 * Dagger factory that supplies a ViewModelProvider.Factory built by
 * ViewModelModule.provideViewModelFactory from nine dependencies. of() is the only way to build it
 * and keeps the module and nine Providers. get() reads each Provider once per call, in field
 * order, and passes the results through provideViewModel, so every get() asks the module for a new
 * result and nothing is cached.
 */
package app.viewmodel5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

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

public final class ViewModelFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModule factory;

  /**
   * The nine Provider fields are tied to the parameters of provideViewModel only by position.
   * get() passes them in declaration order, so profileProvider feeds PurchaseUseCase2,
   * cycleProvider feeds RestorePurchaseUseCase, and so on through analyticsProvider feeding
   * PaywallSettingsUseCase.
   */
  private final Provider<PurchaseUseCase2> profileProvider;

  private final Provider<RestorePurchaseUseCase> cycleProvider;

  private final Provider<GetUserUseCase> syncProvider;

  private final Provider<TrackEventUseCase> billingProvider;

  private final Provider<GetPurchaseUseCase> tipsProvider;

  private final Provider<GetProductsUseCase> notesProvider;

  private final Provider<ExtendedSubscriptionOfferProvider> insightsProvider;

  private final Provider<SwitchOfferTypeProvider> trackerProvider;

  private final Provider<PaywallSettingsUseCase> analyticsProvider;

  /**
   * The constructor is private, and of() forwards its arguments in the same order. No argument is
   * checked for null, so a null Provider fails only when get() calls it.
   */
  private ViewModelFactory(ViewModelModule factory,
      Provider<PurchaseUseCase2> profileProvider, Provider<RestorePurchaseUseCase> cycleProvider,
      Provider<GetUserUseCase> syncProvider, Provider<TrackEventUseCase> billingProvider,
      Provider<GetPurchaseUseCase> tipsProvider, Provider<GetProductsUseCase> notesProvider,
      Provider<ExtendedSubscriptionOfferProvider> insightsProvider,
      Provider<SwitchOfferTypeProvider> trackerProvider,
      Provider<PaywallSettingsUseCase> analyticsProvider) {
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
    // Every Provider's get() runs before the module is called, so a failure in any of them stops
    // the call before provideViewModelFactory runs.
    return provideViewModel(factory, profileProvider.get(), cycleProvider.get(), syncProvider.get(), billingProvider.get(), tipsProvider.get(), notesProvider.get(), insightsProvider.get(), trackerProvider.get(), analyticsProvider.get());
  }

  public static ViewModelFactory of(ViewModelModule factory,
      Provider<PurchaseUseCase2> profileProvider, Provider<RestorePurchaseUseCase> cycleProvider,
      Provider<GetUserUseCase> syncProvider, Provider<TrackEventUseCase> billingProvider,
      Provider<GetPurchaseUseCase> tipsProvider, Provider<GetProductsUseCase> notesProvider,
      Provider<ExtendedSubscriptionOfferProvider> insightsProvider,
      Provider<SwitchOfferTypeProvider> trackerProvider,
      Provider<PaywallSettingsUseCase> analyticsProvider) {
    return new ViewModelFactory(factory, profileProvider, cycleProvider, syncProvider, billingProvider, tipsProvider, notesProvider, insightsProvider, trackerProvider, analyticsProvider);
  }

  /**
   * Callers that already hold instances can call this static method directly; a null from
   * provideViewModelFactory makes checkNotNullFromProvides throw a NullPointerException instead of
   * returning.
   */
  public static ViewModelProvider.Factory provideViewModel(ViewModelModule factory,
      PurchaseUseCase2 purchaseUseCase2, RestorePurchaseUseCase restorePurchaseUseCase,
      GetUserUseCase getUserUseCase, TrackEventUseCase trackEventUseCase,
      GetPurchaseUseCase getPurchaseUseCase, GetProductsUseCase getProductsUseCase,
      ExtendedSubscriptionOfferProvider extendedSubscriptionOfferProvider,
      SwitchOfferTypeProvider switchOfferTypeProvider,
      PaywallSettingsUseCase paywallSettingsUseCase) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(factory.provideViewModelFactory(purchaseUseCase2, restorePurchaseUseCase, getUserUseCase, trackEventUseCase, getPurchaseUseCase, getProductsUseCase, extendedSubscriptionOfferProvider, switchOfferTypeProvider, paywallSettingsUseCase));
  }
}
