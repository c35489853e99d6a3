/*
 * Dagger factory whose get resolves each stored provider and passes the values, in a fixed
 * positional order, to the static provideViewModel. That method calls
 * PresenterModule.createViewModel and null-checks the result. The inputs cover purchasing, product
 * details and subscription prices, paywall alert counting, payment configuration, review
 * interruption and trial alert checks, profile, event tracking, offer type switching and
 * AppConfig. ConfigFactory is one factory that produces an AppConfig. Because the parameters are
 * positional, adding or reordering one means changing the constructor, create, provideViewModel
 * and get together.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Gathers thirteen dependencies for PresenterModule.createViewModel and returns its result as
 * ViewModelProvider.Factory.
 */
public final class ViewModelFactory implements Factory<ViewModelProvider.Factory> {
    private final PresenterModule module;
    private final Provider<PurchaseUseCase> purchaseUseCaseProvider;
    private final Provider<GetProfileUseCase> getProfileProvider;
    private final Provider<TrackEventUseCase> trackEventProvider;
    private final Provider<StorePurchaseFinder> storePurchaseFinderProvider;
    private final Provider<ProductDetailsUseCase> productDetailsProvider;
    private final Provider<PaywallAlertCounter> paywallAlertCounterProvider;
    private final Provider<SubscriptionPricesUseCase> subscriptionPricesProvider;
    private final Provider<PurchaseProcessor> purchaseProcessorProvider;
    /**
     * The ninth supplier, which yields the AppConfig passed to createViewModel just before the
     * offer-type value.
     */
    private final Provider<AppConfig> configProvider;
    /**
     * Holds the SwitchOfferTypeProvider supplier. provideViewModel receives its value under the
     * parameter name genericOfferTypeUseCase, tenth after the module.
     */
    private final Provider<SwitchOfferTypeProvider> genericOfferProvider;
    private final Provider<SwitchReviewInterruptionCheck> switchReviewProvider;
    private final Provider<PaymentConfigProvider> paymentConfigProvider;
    /**
     * The thirteenth and last supplier; its TrialAlertAfterOnboardingUseCase is the final argument
     * to createViewModel.
     */
    private final Provider<TrialAlertAfterOnboardingUseCase> trialAlertProvider;

    /**
     * Private, so instances come only from create; each supplierN lands in the field of the
     * matching type, in declaration order.
     */
    private ViewModelFactory(
        PresenterModule presenterModule,
        Provider<PurchaseUseCase> supplier,
        Provider<GetProfileUseCase> supplier2,
        Provider<TrackEventUseCase> supplier3,
        Provider<StorePurchaseFinder> supplier4,
        Provider<ProductDetailsUseCase> supplier5,
        Provider<PaywallAlertCounter> supplier6,
        Provider<SubscriptionPricesUseCase> supplier7,
        Provider<PurchaseProcessor> supplier8,
        Provider<AppConfig> supplier9,
        Provider<SwitchOfferTypeProvider> supplier10,
        Provider<SwitchReviewInterruptionCheck> supplier11,
        Provider<PaymentConfigProvider> supplier12,
        Provider<TrialAlertAfterOnboardingUseCase> supplier13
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

    /**
     * Takes the providers in the same order as the constructor. No two of the thirteen provider
     * types are the same, so swapping any two arguments fails to compile.
     */
    public static ViewModelFactory create(
        PresenterModule presenterModule,
        Provider<PurchaseUseCase> supplier,
        Provider<GetProfileUseCase> supplier2,
        Provider<TrackEventUseCase> supplier3,
        Provider<StorePurchaseFinder> supplier4,
        Provider<ProductDetailsUseCase> supplier5,
        Provider<PaywallAlertCounter> supplier6,
        Provider<SubscriptionPricesUseCase> supplier7,
        Provider<PurchaseProcessor> supplier8,
        Provider<AppConfig> supplier9,
        Provider<SwitchOfferTypeProvider> supplier10,
        Provider<SwitchReviewInterruptionCheck> supplier11,
        Provider<PaymentConfigProvider> supplier12,
        Provider<TrialAlertAfterOnboardingUseCase> supplier13
    ) {
        return new ViewModelFactory(presenterModule, supplier, supplier2, supplier3, supplier4, supplier5, supplier6, supplier7, supplier8, supplier9, supplier10, supplier11, supplier12, supplier13);
    }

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
        // Forwards every value unchanged. checkNotNullFromProvides throws a NullPointerException
        // if createViewModel returns null, so the injected ViewModelProvider.Factory is never
        // null.
        return Preconditions.checkNotNullFromProvides(presenterModule.createViewModel(purchaseUseCase, getProfileUseCase, trackEventUseCase, storePurchaseFinder, productDetailsUseCase, paywallAlertCounter, subscriptionPricesUseCase, purchaseProcessor, appConfig, genericOfferTypeUseCase, switchReviewInterruptionCheck, paymentConfigProvider, trialAlertAfterOnboardingUseCase));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Java evaluates the arguments left to right, so the providers are resolved in parameter
        // order on every call. If one provider throws, the later providers and createViewModel are
        // never reached, and nothing is cached between calls.
        return provideViewModel(this.module, this.purchaseUseCaseProvider.get(), this.getProfileProvider.get(), this.trackEventProvider.get(), this.storePurchaseFinderProvider.get(), this.productDetailsProvider.get(), this.paywallAlertCounterProvider.get(), this.subscriptionPricesProvider.get(), this.purchaseProcessorProvider.get(), this.configProvider.get(), this.genericOfferProvider.get(), this.switchReviewProvider.get(), this.paymentConfigProvider.get(), this.trialAlertProvider.get());
    }
}
