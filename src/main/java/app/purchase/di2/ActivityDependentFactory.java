package app.purchase.di2;

import app.billing.product.BillingRepository;

import data.network.ApiService;

import subscription.PurchaseStore;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Takes the activity as an input, alongside the API service and the purchase store.
 */
public final class ActivityDependentFactory implements d_2<BillingRepository> {
  private final j_2<androidx.activity.ComponentActivity> activity;

  private final j_2<ApiService> preferencesProvider;

  private final j_2<PurchaseStore> sessionProvider;

  private ActivityDependentFactory(j_2<androidx.activity.ComponentActivity> activity,
      j_2<ApiService> preferencesProvider,
      j_2<PurchaseStore> sessionProvider) {
    this.activity = activity;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ActivityDependentFactory create(j_2<androidx.activity.ComponentActivity> activity,
      j_2<ApiService> preferencesProvider,
      j_2<PurchaseStore> sessionProvider) {
    return new ActivityDependentFactory(activity, preferencesProvider, sessionProvider);
  }

  public static BillingRepository provideInstance(androidx.activity.ComponentActivity activity,
      ApiService apiService, PurchaseStore purchaseStore) {
    return i_2.f(PurchaseModule.Companion.createPaymentHandler(activity, apiService, purchaseStore));
  }

  /**
   * preferencesProvider supplies the ApiService and sessionProvider the PurchaseStore. Each get()
   * asks the module again.
   */
  @Override
  public BillingRepository get() {
    return provideInstance(activity.get(), preferencesProvider.get(), sessionProvider.get());
  }
}
