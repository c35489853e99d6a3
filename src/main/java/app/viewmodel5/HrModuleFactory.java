package app.viewmodel5;

import ah0.i_2;
import ah0.j_2;

import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;

import paywall.storyoverlay.StoryOverlayPayWallFragment;

/**
 * Builds a BillingRepository from the module each time get() runs. Nothing is cached here, so
 * every call resolves the three providers again.
 */
public final class HrModuleFactory implements ah0.d_2<BillingRepository> {
  private final ViewModelModule factory;

  private final j_2<StoryOverlayPayWallFragment> settingsProvider;

  private final j_2<ApiService> userProvider;

  private final j_2<PurchaseStore> repositoryProvider;

  /**
   * Providers are held unresolved, so no dependency is created until get().
   */
  private HrModuleFactory(ViewModelModule factory,
      j_2<StoryOverlayPayWallFragment> settingsProvider, j_2<ApiService> userProvider,
      j_2<PurchaseStore> repositoryProvider) {
    this.factory = factory;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingRepository get() {
    // Dependencies are resolved at call time, in the order of the parameters.
    return provideHrPresenter(factory, settingsProvider.get(), userProvider.get(), repositoryProvider.get());
  }

  public static HrModuleFactory of(ViewModelModule factory,
      j_2<StoryOverlayPayWallFragment> settingsProvider, j_2<ApiService> userProvider,
      j_2<PurchaseStore> repositoryProvider) {
    return new HrModuleFactory(factory, settingsProvider, userProvider, repositoryProvider);
  }

  public static BillingRepository provideHrPresenter(ViewModelModule factory,
      StoryOverlayPayWallFragment settings, ApiService user, PurchaseStore repository) {
    // The processor the module creates passes through i_2.f before it is returned.
    return i_2.f(factory.createPurchaseProcessor(settings, user, repository));
  }
}
