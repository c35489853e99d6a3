/*
 * Dagger factory that produces a BillingRepository through
 * PresenterModule.createBillingRepository, using the ReviewPayWallActivity, an ApiService and a
 * PurchaseStore. get draws the three values from its stored providers in that order and passes
 * them to the static providePresenter, which can also be called directly.
 */
package app.di.presenter;

import app.billing.product.BillingRepository;

import com.gartavio.womancalendar.paywall.review.ui.ReviewPayWallActivity;

import data.network.ApiService;

import subscription.PurchaseStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewPayWallPresenterFactory implements Factory<BillingRepository> {
    private final PresenterModule module;
    /**
     * Supplies the ReviewPayWallActivity that is passed as the first argument to
     * createBillingRepository.
     */
    private final Provider<ReviewPayWallActivity> activityProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PurchaseStore> purchaseStoreProvider;

    private ReviewPayWallPresenterFactory(
        PresenterModule presenterModule,
        Provider<ReviewPayWallActivity> supplier,
        Provider<ApiService> supplier2,
        Provider<PurchaseStore> supplier3
    ) {
        this.module = presenterModule;
        this.activityProvider = supplier;
        this.apiServiceProvider = supplier2;
        this.purchaseStoreProvider = supplier3;
    }

    public static ReviewPayWallPresenterFactory create(
        PresenterModule presenterModule,
        Provider<ReviewPayWallActivity> supplier,
        Provider<ApiService> supplier2,
        Provider<PurchaseStore> supplier3
    ) {
        return new ReviewPayWallPresenterFactory(presenterModule, supplier, supplier2, supplier3);
    }

    public static BillingRepository providePresenter(PresenterModule presenterModule, ReviewPayWallActivity reviewPayWallActivity, ApiService apiService, PurchaseStore purchaseStore) {
        // A null BillingRepository from the module makes checkNotNullFromProvides throw a
        // NullPointerException here.
        return Preconditions.checkNotNullFromProvides(presenterModule.createBillingRepository(reviewPayWallActivity, apiService, purchaseStore));
    }

    @Override
    public BillingRepository get() {
        // All three providers are queried on every call, the activity first, and this factory
        // keeps no result.
        return providePresenter(this.module, this.activityProvider.get(), this.apiServiceProvider.get(), this.purchaseStoreProvider.get());
    }
}
