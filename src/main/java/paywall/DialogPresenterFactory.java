/*
 * Dagger factory that builds a BillingRepository from an activity, an ApiService and a
 * PurchaseStore by calling PaywallModule.Factory.createBillingClient. Each get resolves the three
 * providers and creates a new repository; DaggerOnboardingComponent wraps this factory in
 * DoubleCheck, so each component builds only one.
 */
package paywall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;

import app.billing3.BillingRepository;

import app.data.api.ApiService;

public final class DialogPresenterFactory implements Factory<BillingRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PurchaseStore> purchaseStoreProvider;

  private final Provider<androidx.activity.ComponentActivity> activityProvider;

  private DialogPresenterFactory(Provider<androidx.activity.ComponentActivity> activityProvider,
      Provider<ApiService> apiServiceProvider, Provider<PurchaseStore> purchaseStoreProvider) {
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.purchaseStoreProvider = purchaseStoreProvider;
  }

  public static DialogPresenterFactory create(Provider<androidx.activity.ComponentActivity> activityProvider,
      Provider<ApiService> apiServiceProvider, Provider<PurchaseStore> purchaseStoreProvider) {
    return new DialogPresenterFactory(activityProvider, apiServiceProvider, purchaseStoreProvider);
  }

  public static BillingRepository provide(androidx.activity.ComponentActivity activity, ApiService apiService,
      PurchaseStore purchaseStore) {
    // checkNotNullFromProvides turns a null from createBillingClient into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(PaywallModule.Factory.createBillingClient(activity, apiService, purchaseStore));
  }

  @Override
  public BillingRepository get() {
    // The providers are read in parameter order: activity, then api service, then purchase store.
    return provide(activityProvider.get(), apiServiceProvider.get(), purchaseStoreProvider.get());
  }
}
