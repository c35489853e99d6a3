/*
 * Dagger factory for the function that the onboarding component registers as the creator of
 * AssistantPayWallViewModel. get reads eight use-case providers and hands the instances to
 * PaywallModule.factory.provideViewModelCreator, which returns a Function1 from CreationExtras to
 * ViewModel. The use cases are therefore resolved when the function is built, not each time a view
 * model is created through it.
 */
package paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.lifecycle.ViewModel;

import app.content2.TrackEventUseCase;

import app.cards.ExtendedSubscriptionOfferProvider;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.paywall2.PaywallSettingsUseCase;

import app.profile.interactor.GetUserUseCase;

public final class ProfileViewModelFactory implements Factory<Function1<CreationExtras, ViewModel>> {
  /**
   * Each field holds a provider rather than an instance, so nothing is resolved until get runs.
   */
  private final Provider<PurchaseUseCase2> stepOneProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<GetPurchaseUseCase> getPurchaseUseCaseProvider;

  private final Provider<GetProductsUseCase> getProductsUseCaseProvider;

  private final Provider<ExtendedSubscriptionOfferProvider> extendedSubscriptionOfferProvider;

  private final Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider;

  private final Provider<PaywallSettingsUseCase> paywallSettingsUseCaseProvider;

  private ProfileViewModelFactory(Provider<PurchaseUseCase2> stepOneProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetPurchaseUseCase> getPurchaseUseCaseProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<ExtendedSubscriptionOfferProvider> extendedSubscriptionOfferProvider,
      Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider,
      Provider<PaywallSettingsUseCase> paywallSettingsUseCaseProvider) {
    this.stepOneProvider = stepOneProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.getPurchaseUseCaseProvider = getPurchaseUseCaseProvider;
    this.getProductsUseCaseProvider = getProductsUseCaseProvider;
    this.extendedSubscriptionOfferProvider = extendedSubscriptionOfferProvider;
    this.restorePurchaseUseCaseProvider = restorePurchaseUseCaseProvider;
    this.paywallSettingsUseCaseProvider = paywallSettingsUseCaseProvider;
  }

  /**
   * Argument order matches the component's call: purchase, user, tracking, purchase lookup,
   * products, extended offer, restore, then paywall settings.
   */
  public static ProfileViewModelFactory create(Provider<PurchaseUseCase2> stepOneProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<GetPurchaseUseCase> getPurchaseUseCaseProvider,
      Provider<GetProductsUseCase> getProductsUseCaseProvider,
      Provider<ExtendedSubscriptionOfferProvider> extendedSubscriptionOfferProvider,
      Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider,
      Provider<PaywallSettingsUseCase> paywallSettingsUseCaseProvider) {
    return new ProfileViewModelFactory(stepOneProvider, getUserUseCaseProvider, trackEventUseCaseProvider, getPurchaseUseCaseProvider, getProductsUseCaseProvider, extendedSubscriptionOfferProvider, restorePurchaseUseCaseProvider, paywallSettingsUseCaseProvider);
  }

  /**
   * Takes instances that are already resolved, so it can be called without providers; get is one
   * such caller.
   */
  public static Function1<CreationExtras, ViewModel> provide(PurchaseUseCase2 stepOne,
      GetUserUseCase getUserUseCase, TrackEventUseCase trackEventUseCase,
      GetPurchaseUseCase getPurchaseUseCase, GetProductsUseCase getProductsUseCase,
      ExtendedSubscriptionOfferProvider extendedSubscriptionOffer,
      RestorePurchaseUseCase restorePurchaseUseCase,
      PaywallSettingsUseCase paywallSettingsUseCase) {
    // A null from provideViewModelCreator becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(PaywallModule.factory.provideViewModelCreator(stepOne, getUserUseCase, trackEventUseCase, getPurchaseUseCase, getProductsUseCase, extendedSubscriptionOffer, restorePurchaseUseCase, paywallSettingsUseCase));
  }

  @Override
  public Function1<CreationExtras, ViewModel> get() {
    // All eight providers are called before provide runs, so every use case is obtained at this
    // point, and any DoubleCheck-wrapped one is built on this first get. In the onboarding
    // component this happens only once, because the resulting function is itself cached by
    // DoubleCheck.
    return provide(stepOneProvider.get(), getUserUseCaseProvider.get(), trackEventUseCaseProvider.get(), getPurchaseUseCaseProvider.get(), getProductsUseCaseProvider.get(), extendedSubscriptionOfferProvider.get(), restorePurchaseUseCaseProvider.get(), paywallSettingsUseCaseProvider.get());
  }
}
