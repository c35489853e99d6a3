package app.di.presenter;

import analytics.TrackEventUseCase;

import androidx.lifecycle.ViewModelProvider;

import config.AppConfig;
import app.offer.SwitchOfferTypeProvider;

import paywall.PaymentConfigProvider;
import paywall.PaywallAlertCounter;
import paywall.SwitchReviewInterruptionCheck;
import paywall.TrialAlertAfterOnboardingUseCase;

import app.onboarding4.GetProfileUseCase;

import purchase.ProductDetailsUseCase;
import domain.billing.PurchaseProcessor;
import domain.billing.PurchaseUseCase;
import domain.billing.StorePurchaseFinder;
import purchase.SubscriptionPricesUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Gathers thirteen dependencies for PresenterModule.createViewModel and returns its result as
 * ViewModelProvider.Factory.
 */
public final class ViewModelFactory implements d_2<ViewModelProvider.Factory> {
    private final PresenterModule module;
    /**
     * Keep the same supplier order here, in the constructor, in create, in provideViewModel and in
     * the createViewModel call. All thirteen types differ, so a swapped pair fails to compile. A
     * second supplier of an existing type would lose that check.
     */
    private final j_2<PurchaseUseCase> purchaseUseCaseProvider;
    private final j_2<GetProfileUseCase> getProfileProvider;
    private final j_2<TrackEventUseCase> trackEventProvider;
    private final j_2<StorePurchaseFinder> storePurchaseFinderProvider;
    private final j_2<ProductDetailsUseCase> productDetailsProvider;
    private final j_2<PaywallAlertCounter> paywallAlertCounterProvider;
    private final j_2<SubscriptionPricesUseCase> subscriptionPricesProvider;
    private final j_2<PurchaseProcessor> purchaseProcessorProvider;
    /**
     * configProvider can be fed by ConfigFactory, which produces this type.
     */
    private final j_2<AppConfig> configProvider;
    private final j_2<SwitchOfferTypeProvider> genericOfferProvider;
    private final j_2<SwitchReviewInterruptionCheck> switchReviewProvider;
    private final j_2<PaymentConfigProvider> paymentConfigProvider;
    /**
     * trialAlertProvider can be fed by ReviewPresenterFactory, which produces this type.
     */
    private final j_2<TrialAlertAfterOnboardingUseCase> trialAlertProvider;

    private ViewModelFactory(
        PresenterModule presenterModule,
        j_2<PurchaseUseCase> supplier,
        j_2<GetProfileUseCase> supplier2,
        j_2<TrackEventUseCase> supplier3,
        j_2<StorePurchaseFinder> supplier4,
        j_2<ProductDetailsUseCase> supplier5,
        j_2<PaywallAlertCounter> supplier6,
        j_2<SubscriptionPricesUseCase> supplier7,
        j_2<PurchaseProcessor> supplier8,
        j_2<AppConfig> supplier9,
        j_2<SwitchOfferTypeProvider> supplier10,
        j_2<SwitchReviewInterruptionCheck> supplier11,
        j_2<PaymentConfigProvider> supplier12,
        j_2<TrialAlertAfterOnboardingUseCase> supplier13
    ) {
        this.module = presenterModule;
        this.purchaseUseCaseProvider = supplier;
        this.getProfileProvider = supplier2;
        this.trackEventProvider = supplier3;
        this.storePurchaseFinderProvider = supplier4;
        this.productDetailsProvider = supplier5;
        this.paywallAlertCounterProvider = supplier6;
        this.subscriptionPricesProvider = supplier7;
        this.purchaseProcessorProvider = supplier8;
        this.configProvider = supplier9;
        this.genericOfferProvider = supplier10;
        this.switchReviewProvider = supplier11;
        this.paymentConfigProvider = supplier12;
        this.trialAlertProvider = supplier13;
    }

    public static ViewModelFactory create(
        PresenterModule presenterModule,
        j_2<PurchaseUseCase> supplier,
        j_2<GetProfileUseCase> supplier2,
        j_2<TrackEventUseCase> supplier3,
        j_2<StorePurchaseFinder> supplier4,
        j_2<ProductDetailsUseCase> supplier5,
        j_2<PaywallAlertCounter> supplier6,
        j_2<SubscriptionPricesUseCase> supplier7,
        j_2<PurchaseProcessor> supplier8,
        j_2<AppConfig> supplier9,
        j_2<SwitchOfferTypeProvider> supplier10,
        j_2<SwitchReviewInterruptionCheck> supplier11,
        j_2<PaymentConfigProvider> supplier12,
        j_2<TrialAlertAfterOnboardingUseCase> supplier13
    ) {
        return new ViewModelFactory(presenterModule, supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8, supplier9, supplier10, supplier11, supplier12, supplier13);
    }

    /**
     * Usable without a factory instance. It only forwards its arguments to createViewModel in the
     * same order.
     */
    public static ViewModelProvider.Factory provideViewModel(
        PresenterModule presenterModule,
        PurchaseUseCase purchaseUseCase,
        GetProfileUseCase getProfileUseCase,
        TrackEventUseCase trackEventUseCase,
        StorePurchaseFinder storePurchaseFinder,
        ProductDetailsUseCase productDetailsUseCase,
        PaywallAlertCounter paywallAlertCounter,
        SubscriptionPricesUseCase subscriptionPricesUseCase,
        PurchaseProcessor purchaseProcessor,
        AppConfig appConfig,
        SwitchOfferTypeProvider genericOfferTypeUseCase,
        SwitchReviewInterruptionCheck switchReviewInterruptionCheck,
        PaymentConfigProvider paymentConfigProvider,
        TrialAlertAfterOnboardingUseCase trialAlertAfterOnboardingUseCase
    ) {
        return i_2.f(presenterModule.createViewModel(purchaseUseCase, getProfileUseCase, trackEventUseCase, storePurchaseFinder, productDetailsUseCase, paywallAlertCounter, subscriptionPricesUseCase, purchaseProcessor, appConfig, genericOfferTypeUseCase, switchReviewInterruptionCheck, paymentConfigProvider, trialAlertAfterOnboardingUseCase));
    }

    /**
     * Every call asks all thirteen suppliers again, left to right in field order, and builds a new
     * result. If one supplier throws, the ones after it are never asked and createViewModel is not
     * reached.
     */
    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModel(this.module, this.purchaseUseCaseProvider.get(), this.getProfileProvider.get(), this.trackEventProvider.get(), this.storePurchaseFinderProvider.get(), this.productDetailsProvider.get(), this.paywallAlertCounterProvider.get(), this.subscriptionPricesProvider.get(), this.purchaseProcessorProvider.get(), this.configProvider.get(), this.genericOfferProvider.get(), this.switchReviewProvider.get(), this.paymentConfigProvider.get(), this.trialAlertProvider.get());
    }
}
