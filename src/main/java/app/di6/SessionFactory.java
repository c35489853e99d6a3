/*
 * Builds a PurchaseUseCase2 through UseCaseModule.provideBuyProductUseCase, from two billing
 * repositories, the user use case, event tracking, an UpdateUserUseCase and the acknowledge use
 * case. create keeps one provider per input. get reads every provider and passes the values to the
 * static provide, which returns the module's value or throws if it is null. Its fields and
 * parameter order match ContextFactory; only the module method differs.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing2.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class SessionFactory implements Factory<PurchaseUseCase2> {
  private final UseCaseModule component;

  private final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Fully qualified because the imported simple name BillingRepository already means the
   * app.billing2 type. The distinct types keep the compiler from accepting a swap.
   */
  private final Provider<app.billing3.BillingRepository> billing3RepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  /**
   * UpdateUserUseCase is the type ConnectionFactory produces.
   */
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;

  private SessionFactory(UseCaseModule component, Provider<BillingRepository> billingRepositoryProvider,
      Provider<app.billing3.BillingRepository> billing3RepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider) {
    this.component = component;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.billing3RepositoryProvider = billing3RepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.acknowledgePurchaseUseCaseProvider = acknowledgePurchaseUseCaseProvider;
  }

  @Override
  public PurchaseUseCase2 get() {
    // All six providers are read left to right before the module is called. An exception from one
    // stops the rest.
    return provide(component, billingRepositoryProvider.get(), billing3RepositoryProvider.get(), getUserUseCaseProvider.get(), trackEventUseCaseProvider.get(), updateUserUseCaseProvider.get(), acknowledgePurchaseUseCaseProvider.get());
  }

  public static SessionFactory create(UseCaseModule component,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<app.billing3.BillingRepository> billing3RepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider) {
    return new SessionFactory(component, billingRepositoryProvider, billing3RepositoryProvider, getUserUseCaseProvider, trackEventUseCaseProvider, updateUserUseCaseProvider, acknowledgePurchaseUseCaseProvider);
  }

  /**
   * Static, so callers holding all six objects can build the result without providers.
   */
  public static PurchaseUseCase2 provide(UseCaseModule component,
      BillingRepository billingRepository, app.billing3.BillingRepository billing3Repository,
      GetUserUseCase getUserUseCase, TrackEventUseCase trackEventUseCase, UpdateUserUseCase updateUserUseCase,
      AcknowledgePurchaseUseCase acknowledgePurchaseUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if provideBuyProductUseCase returns
    // null.
    return Preconditions.checkNotNullFromProvides(component.provideBuyProductUseCase(billingRepository, billing3Repository, getUserUseCase, trackEventUseCase, updateUserUseCase, acknowledgePurchaseUseCase));
  }
}
