package di.provider;

import analytics.TrackEventUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

import app.billing.product.BillingRepository;
import billing.SyncBillingItemsUseCase;
import domain.billing.SyncBillingActivePurchasesUseCase;
import domain.billing.UpdateBenefitsUseCase;
import subscription.EntitlementRepository;
import storage.Storage;

/**
 * Produces SyncBillingItemsUseCase. It depends on UpdateBenefitsUseCase and
 * SyncBillingActivePurchasesUseCase, the same types ServiceFactory and SubscriptionFactory here
 * produce.
 */
public final class ViewModelFactory implements d_2<SyncBillingItemsUseCase> {
  private final PartnerApiService module;

  private final j_2<EntitlementRepository> firstSupplier;

  private final j_2<Storage> secondSupplier;

  private final j_2<BillingRepository> thirdSupplier;

  private final j_2<TrackEventUseCase> fourthSupplier;

  private final j_2<UpdateBenefitsUseCase> fifthSupplier;

  private final j_2<SyncBillingActivePurchasesUseCase> sixthSupplier;

  private ViewModelFactory(PartnerApiService module, j_2<EntitlementRepository> firstProvider,
      j_2<Storage> secondProvider, j_2<BillingRepository> thirdProvider,
      j_2<TrackEventUseCase> fourthProvider, j_2<UpdateBenefitsUseCase> fifthProvider,
      j_2<SyncBillingActivePurchasesUseCase> sixthProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
    this.fourthSupplier = fourthProvider;
    this.fifthSupplier = fifthProvider;
    this.sixthSupplier = sixthProvider;
  }

  public static ViewModelFactory create(PartnerApiService module,
      j_2<EntitlementRepository> firstProvider, j_2<Storage> secondProvider,
      j_2<BillingRepository> thirdProvider, j_2<TrackEventUseCase> fourthProvider,
      j_2<UpdateBenefitsUseCase> fifthProvider,
      j_2<SyncBillingActivePurchasesUseCase> sixthProvider) {
    return new ViewModelFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * Takes six parameters of distinct types and passes them to
   * module.provideSyncBillingItemsUseCase in the listed order.
   */
  public static SyncBillingItemsUseCase provideViewModel(PartnerApiService module,
      EntitlementRepository first, Storage second, BillingRepository third, TrackEventUseCase fourth,
      UpdateBenefitsUseCase fifth, SyncBillingActivePurchasesUseCase sixth) {
    return i_2.f(module.provideSyncBillingItemsUseCase(first, second, third, fourth, fifth, sixth));
  }

  @Override
  public SyncBillingItemsUseCase get() {
    // Every call reads six suppliers, and through them anything those suppliers depend on.
    return provideViewModel(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get(), fifthSupplier.get(), sixthSupplier.get());
  }
}
