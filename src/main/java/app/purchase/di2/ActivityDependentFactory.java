/*
 * Builds a BillingRepository for dagger from three inputs: an activity, an ApiService and a
 * PurchaseStore. get() pulls each input from its provider and hands them to
 * PurchaseModule.Companion.createPaymentHandler. create only stores the three providers, so
 * nothing is resolved until get() runs. Each get() calls the module again; OnboardingComponent
 * wraps this factory in DoubleCheck so that one instance is shared per component.
 */
package app.purchase.di2;

import app.billing.product.BillingRepository;

import data.network.ApiService;

import subscription.PurchaseStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActivityDependentFactory implements Factory<BillingRepository> {
  private final Provider<androidx.activity.ComponentActivity> activity;

  private final Provider<ApiService> preferencesProvider;

  private final Provider<PurchaseStore> sessionProvider;

  private ActivityDependentFactory(Provider<androidx.activity.ComponentActivity> activity,
      Provider<ApiService> preferencesProvider,
      Provider<PurchaseStore> sessionProvider) {
    this.activity = activity;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ActivityDependentFactory create(Provider<androidx.activity.ComponentActivity> activity,
      Provider<ApiService> preferencesProvider,
      Provider<PurchaseStore> sessionProvider) {
    return new ActivityDependentFactory(activity, preferencesProvider, sessionProvider);
  }

  public static BillingRepository provideInstance(androidx.activity.ComponentActivity activity,
      ApiService apiService, PurchaseStore purchaseStore) {
    // checkNotNullFromProvides throws at once if the module returns null, so a missing payment
    // handler fails here instead of downstream.
    return Preconditions.checkNotNullFromProvides(PurchaseModule.Companion.createPaymentHandler(activity, apiService, purchaseStore));
  }

  @Override
  public BillingRepository get() {
    // preferencesProvider supplies the ApiService and sessionProvider the PurchaseStore; their
    // order must match provideInstance's parameters.
    return provideInstance(activity.get(), preferencesProvider.get(), sessionProvider.get());
  }
}
