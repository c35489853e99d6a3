/*
 * Supplies a SyncBillingItemsUseCase built by PartnerApiService.provideSyncBillingItemsUseCase
 * from six inputs: EntitlementRepository, Storage, BillingRepository, TrackEventUseCase,
 * UpdateBenefitsUseCase and SyncBillingActivePurchasesUseCase. Three of these are the products of
 * PayWallPresenterFactory, ServiceFactory and SubscriptionFactory, and its own product is the
 * tenth input of ViewStateFactory. Each get() reads the six providers first to sixth and calls
 * provideViewModel, which throws NullPointerException if the module returns null.
 */
package di.provider;

import analytics.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing.product.BillingRepository;
import billing.SyncBillingItemsUseCase;
import domain.billing.SyncBillingActivePurchasesUseCase;
import domain.billing.UpdateBenefitsUseCase;
import subscription.EntitlementRepository;
import storage.Storage;

/**
 * The Factory type argument shows the product is a SyncBillingItemsUseCase, not a ViewModel.
 */
public final class ViewModelFactory implements Factory<SyncBillingItemsUseCase> {
  private final PartnerApiService module;

  private final Provider<EntitlementRepository> firstSupplier;

  private final Provider<Storage> secondSupplier;

  private final Provider<BillingRepository> thirdSupplier;

  private final Provider<TrackEventUseCase> fourthSupplier;

  private final Provider<UpdateBenefitsUseCase> fifthSupplier;

  private final Provider<SyncBillingActivePurchasesUseCase> sixthSupplier;

  private ViewModelFactory(PartnerApiService module, Provider<EntitlementRepository> firstProvider,
      Provider<Storage> secondProvider, Provider<BillingRepository> thirdProvider,
      Provider<TrackEventUseCase> fourthProvider, Provider<UpdateBenefitsUseCase> fifthProvider,
      Provider<SyncBillingActivePurchasesUseCase> sixthProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
    this.fourthSupplier = fourthProvider;
    this.fifthSupplier = fifthProvider;
    this.sixthSupplier = sixthProvider;
  }

  public static ViewModelFactory create(PartnerApiService module,
      Provider<EntitlementRepository> firstProvider, Provider<Storage> secondProvider,
      Provider<BillingRepository> thirdProvider, Provider<TrackEventUseCase> fourthProvider,
      Provider<UpdateBenefitsUseCase> fifthProvider,
      Provider<SyncBillingActivePurchasesUseCase> sixthProvider) {
    return new ViewModelFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Static form for callers that already have the values; the arguments go to the module in the
   * same first-to-sixth order.
   */
  public static SyncBillingItemsUseCase provideViewModel(PartnerApiService module,
      EntitlementRepository first, Storage second, BillingRepository third, TrackEventUseCase fourth,
      UpdateBenefitsUseCase fifth, SyncBillingActivePurchasesUseCase sixth) {
    return Preconditions.checkNotNullFromProvides(module.provideSyncBillingItemsUseCase(first, second, third, fourth, fifth, sixth));
  }

  @Override
  public SyncBillingItemsUseCase get() {
    // Suppliers are read left to right before the module runs, so any of them throwing stops the
    // build before provideSyncBillingItemsUseCase is called.
    return provideViewModel(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get(), fifthSupplier.get(), sixthSupplier.get());
  }
}
