/*
 * Yields an androidx ViewModelProvider.Factory that ViewModelModule assembles from purchase,
 * profile, analytics, store-lookup and product-detail collaborators. create keeps the module and
 * seven providers in final fields. get() pulls one value from each provider and hands them all to
 * the static provideInstance, which calls the module and rejects a null factory. One of the seven
 * is a ProfilePriceLookup, the same type that ModulePresenterFactory supplies.
 */
package app.viewmodel.factory2;

import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import app.onboarding4.GetProfileUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import domain.billing.GetProductDetailsUseCase;
import domain.billing.ProfilePriceLookup;
import domain.billing.PurchaseProcessor;
import domain.billing.PurchaseUseCase;
import domain.billing.StorePurchaseFinder;

/**
 * Supplies an ViewModelProvider.Factory, built by the module from seven billing, profile and analytics
 * dependencies.
 */
public final class ModuleViewModelFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * Held only so it can be passed on to provideInstance; the module, not this class, builds the
     * ViewModelProvider.Factory.
     */
    private final ViewModelModule module;
    /**
     * Each provider field is read once per get() call and nothing is cached here, so a value is
     * whatever its provider returns at that moment.
     */
    private final Provider<PurchaseUseCase> purchaseUseCaseProvider;
    private final Provider<PurchaseProcessor> purchaseProcessorProvider;
    private final Provider<GetProfileUseCase> getProfileUseCaseProvider;
    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;
    private final Provider<StorePurchaseFinder> storePurchaseFinderProvider;
    private final Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;
    private final Provider<ProfilePriceLookup> profilePriceLookupProvider;

    /**
     * Private, so instances come only through create. It only stores references and calls no
     * provider, so nothing is resolved before get().
     */
    private ModuleViewModelFactory(ViewModelModule module, Provider<PurchaseUseCase> purchaseUseCaseProvider,
            Provider<PurchaseProcessor> purchaseProcessorProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<StorePurchaseFinder> storePurchaseFinderProvider,
            Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider, Provider<ProfilePriceLookup> profilePriceLookupProvider) {
        this.module = module;
        this.purchaseUseCaseProvider = purchaseUseCaseProvider;
        this.purchaseProcessorProvider = purchaseProcessorProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
        this.storePurchaseFinderProvider = storePurchaseFinderProvider;
        this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
        this.profilePriceLookupProvider = profilePriceLookupProvider;
    }

    /**
     * Each argument has a distinct Provider type, so passing them in the wrong order fails to
     * compile rather than wiring the wrong dependency.
     */
    public static ModuleViewModelFactory create(ViewModelModule module, Provider<PurchaseUseCase> purchaseUseCaseProvider,
            Provider<PurchaseProcessor> purchaseProcessorProvider, Provider<GetProfileUseCase> getProfileUseCaseProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider, Provider<StorePurchaseFinder> storePurchaseFinderProvider,
            Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider, Provider<ProfilePriceLookup> profilePriceLookupProvider) {
        return new ModuleViewModelFactory(module, purchaseUseCaseProvider, purchaseProcessorProvider,
                getProfileUseCaseProvider, trackEventUseCaseProvider, storePurchaseFinderProvider,
                getProductDetailsUseCaseProvider, profilePriceLookupProvider);
    }

    /**
     * Callable without a factory instance. The seven values go to provideViewModelFactory in the
     * same order, and a null return throws NullPointerException.
     */
    public static ViewModelProvider.Factory provideInstance(ViewModelModule module,
            PurchaseUseCase purchaseUseCase, PurchaseProcessor purchaseProcessor, GetProfileUseCase getProfileUseCase,
            TrackEventUseCase trackEventUseCase, StorePurchaseFinder storePurchaseFinder,
            GetProductDetailsUseCase getProductDetailsUseCase, ProfilePriceLookup profilePriceLookup) {
        return Preconditions.checkNotNull(module.provideViewModelFactory(purchaseUseCase, purchaseProcessor,
                getProfileUseCase, trackEventUseCase, storePurchaseFinder, getProductDetailsUseCase,
                profilePriceLookup));
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Providers are called in field order, purchase use case first and profile price lookup
        // last, so one get() resolves seven inputs before the module runs.
        return provideInstance(module, purchaseUseCaseProvider.get(), purchaseProcessorProvider.get(),
                getProfileUseCaseProvider.get(), trackEventUseCaseProvider.get(), storePurchaseFinderProvider.get(),
                getProductDetailsUseCaseProvider.get(), profilePriceLookupProvider.get());
    }
}
