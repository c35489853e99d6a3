package di.provider;

import com.gartavio.womancalendar.paywall.sale.ui.UniversalCaldaLinActivity;

import app.billing.product.BillingRepository;
import data.network.ApiService;
import subscription.PurchaseStore;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Produces a BillingRepository, which needs the sale paywall activity, an ApiService and a
 * PurchaseStore.
 */
public final class PayWallPresenterFactory implements d_2<BillingRepository> {
  private final PartnerApiService module;

  private final j_2<UniversalCaldaLinActivity> activitySupplier;

  private final j_2<ApiService> analyticsSupplier;

  private final j_2<PurchaseStore> settingsSupplier;

  private PayWallPresenterFactory(PartnerApiService module,
      j_2<UniversalCaldaLinActivity> activityProvider,
      j_2<ApiService> analyticsProvider, j_2<PurchaseStore> settingsProvider) {
    this.module = module;
    this.activitySupplier = activityProvider;
    this.analyticsSupplier = analyticsProvider;
    this.settingsSupplier = settingsProvider;
  }

  public static PayWallPresenterFactory create(PartnerApiService module,
      j_2<UniversalCaldaLinActivity> activityProvider,
      j_2<ApiService> analyticsProvider, j_2<PurchaseStore> settingsProvider) {
    return new PayWallPresenterFactory(module, activityProvider, analyticsProvider, settingsProvider);
  }

  /**
   * Arguments reach module.provideBillingRepository in activity, ApiService, PurchaseStore order.
   * The three types differ, so a swap does not compile.
   */
  public static BillingRepository providePresenter(PartnerApiService module,
      UniversalCaldaLinActivity activity, ApiService analytics, PurchaseStore settings) {
    return i_2.f(module.provideBillingRepository(activity, analytics, settings));
  }

  @Override
  public BillingRepository get() {
    // Each get() reads all three suppliers again, including the activity supplier.
    return providePresenter(module, activitySupplier.get(), analyticsSupplier.get(), settingsSupplier.get());
  }
}
