/*
 * Wraps PurchaseModule.createPaymentGateway as a Dagger provider. get resolves the activity,
 * ApiService and PurchaseStore providers in that order and passes the results through
 * provideIxneNex. Unlike the onboarding payment gateway factory, no fragment is involved. A null
 * from the module raises a NullPointerException, and no instance is kept between calls.
 */
package purchase.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;

import com.gartavio.womancalendar.cycle.decode.ui.IxneNexActivity;

/**
 * Dagger factory that binds BillingRepository to PurchaseModule.createPaymentGateway, built from a
 * IxneNexActivity, an ApiService and a PurchaseStore.
 */
public final class IxneNexFactory implements dagger.internal.Factory<BillingRepository> {
  private final PurchaseModule component;

  private final Provider<IxneNexActivity> activityProvider;

  /**
   * Named stats but holds the ApiService, and resourceProvider holds the PurchaseStore.
   */
  private final Provider<ApiService> statsProvider;

  private final Provider<PurchaseStore> resourceProvider;

  private IxneNexFactory(PurchaseModule component, Provider<IxneNexActivity> activityProvider,
      Provider<ApiService> statsProvider, Provider<PurchaseStore> resourceProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
    this.statsProvider = statsProvider;
    this.resourceProvider = resourceProvider;
  }

  public static IxneNexFactory create(PurchaseModule component,
      Provider<IxneNexActivity> activityProvider, Provider<ApiService> statsProvider,
      Provider<PurchaseStore> resourceProvider) {
    return new IxneNexFactory(component, activityProvider, statsProvider, resourceProvider);
  }

  /**
   * Static path for callers that hold the three instances directly. The order is activity,
   * ApiService, then PurchaseStore.
   */
  public static BillingRepository provideIxneNex(PurchaseModule component,
      IxneNexActivity activity, ApiService stats, PurchaseStore resource) {
    return Preconditions.checkNotNullFromProvides(component.createPaymentGateway(activity, stats, resource));
  }

  @Override
  public BillingRepository get() {
    return provideIxneNex(component, activityProvider.get(), statsProvider.get(), resourceProvider.get());
  }
}
