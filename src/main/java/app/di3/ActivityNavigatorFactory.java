/*
 * Supplies the app.billing3 BillingRepository by handing a RootActivity, an ApiService and a
 * PurchaseStore to AppModule.provideStoreService. The three inputs are held as providers and are
 * resolved only when get() runs. They are then passed in that order to the static provideInstance,
 * which rejects a null result. SyncBillingItemsUseCaseFactory takes this same BillingRepository
 * type as its third dependency.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;
import com.gartavio.womancalendar.root.ui.RootActivity;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivityNavigatorFactory implements Factory<BillingRepository> {
  private final AppModule module;

  private final Provider<RootActivity> activityProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PurchaseStore> purchaseStoreProvider;

  /**
   * The constructor is private, so create is the only way to build this factory; it stores the
   * providers and resolves none of them.
   */
  private ActivityNavigatorFactory(AppModule module, Provider<RootActivity> activityProvider,
      Provider<ApiService> apiServiceProvider, Provider<PurchaseStore> purchaseStoreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.purchaseStoreProvider = purchaseStoreProvider;
  }

  public static ActivityNavigatorFactory create(AppModule module,
      Provider<RootActivity> activityProvider, Provider<ApiService> apiServiceProvider,
      Provider<PurchaseStore> purchaseStoreProvider) {
    return new ActivityNavigatorFactory(module, activityProvider, apiServiceProvider, purchaseStoreProvider);
  }

  /**
   * This method is static, so a caller that already holds the three values can build the
   * repository without a factory instance; checkNotNullFromProvides throws NullPointerException if
   * the module method returns null.
   */
  public static BillingRepository provideInstance(AppModule module, RootActivity activity,
      ApiService apiService, PurchaseStore purchaseStore) {
    return Preconditions.checkNotNullFromProvides(module.provideStoreService(activity, apiService, purchaseStore));
  }

  @Override
  public BillingRepository get() {
    // Java evaluates arguments left to right, so the activity is resolved first, then the API
    // service, then the purchase store; every call to get() asks each provider again.
    return provideInstance(module, activityProvider.get(), apiServiceProvider.get(), purchaseStoreProvider.get());
  }
}
