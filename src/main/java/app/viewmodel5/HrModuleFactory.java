/*
 * Dagger factory that supplies a BillingRepository built by
 * ViewModelModule.createPurchaseProcessor. The module and three Providers are stored when of()
 * builds the factory, and the Providers are read only when get() runs. Each get() call therefore
 * calls every Provider again and asks the module for a new result, and nothing is cached here.
 */
package app.viewmodel5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;

import paywall.storyoverlay.StoryOverlayPayWallFragment;

public final class HrModuleFactory implements Factory<BillingRepository> {
  private final ViewModelModule factory;

  private final Provider<StoryOverlayPayWallFragment> settingsProvider;

  private final Provider<ApiService> userProvider;

  private final Provider<PurchaseStore> repositoryProvider;

  private HrModuleFactory(ViewModelModule factory,
      Provider<StoryOverlayPayWallFragment> settingsProvider, Provider<ApiService> userProvider,
      Provider<PurchaseStore> repositoryProvider) {
    this.factory = factory;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillingRepository get() {
    // Provider results are passed in the order settings, user, repository, matching the parameters
    // of provideHrPresenter.
    return provideHrPresenter(factory, settingsProvider.get(), userProvider.get(), repositoryProvider.get());
  }

  public static HrModuleFactory of(ViewModelModule factory,
      Provider<StoryOverlayPayWallFragment> settingsProvider, Provider<ApiService> userProvider,
      Provider<PurchaseStore> repositoryProvider) {
    return new HrModuleFactory(factory, settingsProvider, userProvider, repositoryProvider);
  }

  /**
   * Callers that already hold instances can call this static method directly; a null from the
   * module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static BillingRepository provideHrPresenter(ViewModelModule factory,
      StoryOverlayPayWallFragment settings, ApiService user, PurchaseStore repository) {
    // The processor the module creates passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(factory.createPurchaseProcessor(settings, user, repository));
  }
}
