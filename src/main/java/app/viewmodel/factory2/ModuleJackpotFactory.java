/*
 * Supplies a BillingRepository for JackpotPayWallActivity by having ViewModelModule combine that
 * activity with an ApiService and a PurchaseStore. create stores the module and three providers.
 * Each get() resolves all three providers and routes the values through the static
 * provideInstance, which callers holding ready objects can also use directly. A null repository
 * from the module throws NullPointerException.
 */
package app.viewmodel.factory2;

import app.billing.product.BillingRepository;

import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity;

import data.network.ApiService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

import subscription.PurchaseStore;

public final class ModuleJackpotFactory implements Factory<BillingRepository> {
    private final ViewModelModule module;
    private final Provider<JackpotPayWallActivity> activityProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PurchaseStore> purchaseStoreProvider;

    private ModuleJackpotFactory(ViewModelModule module, Provider<JackpotPayWallActivity> activityProvider,
            Provider<ApiService> apiServiceProvider, Provider<PurchaseStore> purchaseStoreProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.purchaseStoreProvider = purchaseStoreProvider;
    }

    public static ModuleJackpotFactory create(ViewModelModule module, Provider<JackpotPayWallActivity> activityProvider,
            Provider<ApiService> apiServiceProvider, Provider<PurchaseStore> purchaseStoreProvider) {
        return new ModuleJackpotFactory(module, activityProvider, apiServiceProvider, purchaseStoreProvider);
    }

    public static BillingRepository provideInstance(ViewModelModule module,
            JackpotPayWallActivity activity, ApiService apiService, PurchaseStore purchaseStore) {
        return Preconditions.checkNotNull(module.provideBillingRepository(activity, apiService, purchaseStore));
    }

    @Override
    public BillingRepository get() {
        // Providers are read in the order activity, API service, purchase store, which matches
        // provideInstance's parameters. Nothing is cached, so every get() repeats the module call.
        return provideInstance(module, activityProvider.get(), apiServiceProvider.get(), purchaseStoreProvider.get());
    }
}
