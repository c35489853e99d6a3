package di.provider;

import subscription.EntitlementRepository;
import subscription.SubscriptionRepository;

import domain.billing.SyncBillingActivePurchasesUseCase;
import domain.billing.UpdateBenefitsUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Produces SyncBillingActivePurchasesUseCase through module from entitlement, subscription and
 * benefits dependencies.
 */
public final class SubscriptionFactory implements d_2<SyncBillingActivePurchasesUseCase> {
  private final PartnerApiService module;

  private final j_2<EntitlementRepository> firstSupplier;

  private final j_2<SubscriptionRepository> secondSupplier;

  private final j_2<UpdateBenefitsUseCase> thirdSupplier;

  private SubscriptionFactory(PartnerApiService module, j_2<EntitlementRepository> firstProvider,
      j_2<SubscriptionRepository> secondProvider, j_2<UpdateBenefitsUseCase> thirdProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
  }

  public static SubscriptionFactory create(PartnerApiService module,
      j_2<EntitlementRepository> firstProvider, j_2<SubscriptionRepository> secondProvider,
      j_2<UpdateBenefitsUseCase> thirdProvider) {
    return new SubscriptionFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so a caller already holding the three values can build the use case without going
   * through the suppliers.
   */
  public static SyncBillingActivePurchasesUseCase provideSubscription(PartnerApiService module,
      EntitlementRepository first, SubscriptionRepository second, UpdateBenefitsUseCase third) {
    return i_2.f(module.provideSyncBillingActivePurchasesUseCase(first, second, third));
  }

  @Override
  public SyncBillingActivePurchasesUseCase get() {
    // All three suppliers are read on every get(). An exception from any of them propagates and no
    // use case is built.
    return provideSubscription(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get());
  }
}
