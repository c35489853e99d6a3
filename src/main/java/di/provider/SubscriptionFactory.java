/*
 * Supplies a SyncBillingActivePurchasesUseCase built by PartnerApiService from an
 * EntitlementRepository, a SubscriptionRepository and an UpdateBenefitsUseCase, the last being the
 * type ServiceFactory produces. create stores the module and three providers. Each get() reads
 * them first to third and calls provideSubscription, which throws NullPointerException if the
 * module returns null.
 */
package di.provider;

import subscription.EntitlementRepository;
import subscription.SubscriptionRepository;

import domain.billing.SyncBillingActivePurchasesUseCase;
import domain.billing.UpdateBenefitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionFactory implements Factory<SyncBillingActivePurchasesUseCase> {
  private final PartnerApiService module;

  private final Provider<EntitlementRepository> firstSupplier;

  private final Provider<SubscriptionRepository> secondSupplier;

  /**
   * Provider of the UpdateBenefitsUseCase input; each get() here asks it once.
   */
  private final Provider<UpdateBenefitsUseCase> thirdSupplier;

  private SubscriptionFactory(PartnerApiService module, Provider<EntitlementRepository> firstProvider,
      Provider<SubscriptionRepository> secondProvider, Provider<UpdateBenefitsUseCase> thirdProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
  }

  public static SubscriptionFactory create(PartnerApiService module,
      Provider<EntitlementRepository> firstProvider, Provider<SubscriptionRepository> secondProvider,
      Provider<UpdateBenefitsUseCase> thirdProvider) {
    return new SubscriptionFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static form for callers that already have the values; the argument order matches the module
   * method.
   */
  public static SyncBillingActivePurchasesUseCase provideSubscription(PartnerApiService module,
      EntitlementRepository first, SubscriptionRepository second, UpdateBenefitsUseCase third) {
    return Preconditions.checkNotNullFromProvides(module.provideSyncBillingActivePurchasesUseCase(first, second, third));
  }

  @Override
  public SyncBillingActivePurchasesUseCase get() {
    return provideSubscription(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get());
  }
}
