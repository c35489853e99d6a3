/*
 * Supplies a BillingRepository by calling PartnerApiService.provideBillingRepository with an
 * activity, an ApiService and a PurchaseStore. create stores the module and three providers. Each
 * get() reads all three providers in that order and passes them with the module to
 * providePresenter, which null-checks the result.
 */
package di.provider;

import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity;

import app.billing.product.BillingRepository;
import data.network.ApiService;
import subscription.PurchaseStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PayWallPresenterFactory implements Factory<BillingRepository> {
  /**
   * The module instance that does the building; it is only used when get() runs.
   */
  private final PartnerApiService module;

  private final Provider<UniversalCaldaLinActivity> activitySupplier;

  private final Provider<ApiService> analyticsSupplier;

  private final Provider<PurchaseStore> settingsSupplier;

  private PayWallPresenterFactory(PartnerApiService module,
      Provider<UniversalCaldaLinActivity> activityProvider,
      Provider<ApiService> analyticsProvider, Provider<PurchaseStore> settingsProvider) {
    this.module = module;
    this.activitySupplier = activityProvider;
    this.analyticsSupplier = analyticsProvider;
    this.settingsSupplier = settingsProvider;
  }

  public static PayWallPresenterFactory create(PartnerApiService module,
      Provider<UniversalCaldaLinActivity> activityProvider,
      Provider<ApiService> analyticsProvider, Provider<PurchaseStore> settingsProvider) {
    return new PayWallPresenterFactory(module, activityProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Static form for callers that already have the values; a null from the module throws
   * NullPointerException instead of being returned.
   */
  public static BillingRepository providePresenter(PartnerApiService module,
      UniversalCaldaLinActivity activity, ApiService analytics, PurchaseStore settings) {
    return Preconditions.checkNotNullFromProvides(module.provideBillingRepository(activity, analytics, settings));
  }

  @Override
  public BillingRepository get() {
    // The activity, ApiService and PurchaseStore providers are read in that order on every call;
    // this class caches nothing.
    return providePresenter(module, activitySupplier.get(), analyticsSupplier.get(), settingsSupplier.get());
  }
}
