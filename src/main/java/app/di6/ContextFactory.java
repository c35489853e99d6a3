/*
 * Builds a RestorePurchaseUseCase through UseCaseModule.provideRestoreProductUseCase. Its inputs
 * are two billing repositories with the same simple name from different packages, plus user,
 * tracking, user-update and acknowledge use cases. create keeps the providers, get resolves all
 * six on every call, and provide makes the module call and rejects null. SessionFactory takes the
 * same six inputs in the same order for a different module method.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.billing2.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;
import app.cards.RestorePurchaseUseCase;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class ContextFactory implements Factory<RestorePurchaseUseCase> {
  private final UseCaseModule component;

  private final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Written with its full package name because the simple name BillingRepository already means the
   * imported app.billing2 type. The two fields have distinct types, so the compiler rejects mixing
   * them up.
   */
  private final Provider<app.billing3.BillingRepository> billing3RepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  /**
   * UpdateUserUseCase is the type ConnectionFactory produces.
   */
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;

  private ContextFactory(UseCaseModule component, Provider<BillingRepository> billingRepositoryProvider,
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
  public RestorePurchaseUseCase get() {
    // The billing2 repository is read before billing3, and all six lookups finish before the
    // module is called.
    return provide(component, billingRepositoryProvider.get(), billing3RepositoryProvider.get(), getUserUseCaseProvider.get(), trackEventUseCaseProvider.get(), updateUserUseCaseProvider.get(), acknowledgePurchaseUseCaseProvider.get());
  }

  /**
   * Stores its arguments only. The private constructor makes this the sole way to build an
   * instance.
   */
  public static ContextFactory create(UseCaseModule component,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<app.billing3.BillingRepository> billing3RepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider) {
    return new ContextFactory(component, billingRepositoryProvider, billing3RepositoryProvider, getUserUseCaseProvider, trackEventUseCaseProvider, updateUserUseCaseProvider, acknowledgePurchaseUseCaseProvider);
  }

  public static RestorePurchaseUseCase provide(UseCaseModule component,
      BillingRepository billingRepository, app.billing3.BillingRepository billing3Repository,
      GetUserUseCase getUserUseCase, TrackEventUseCase trackEventUseCase, UpdateUserUseCase updateUserUseCase,
      AcknowledgePurchaseUseCase acknowledgePurchaseUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if provideRestoreProductUseCase
    // returns null.
    return Preconditions.checkNotNullFromProvides(component.provideRestoreProductUseCase(billingRepository, billing3Repository, getUserUseCase, trackEventUseCase, updateUserUseCase, acknowledgePurchaseUseCase));
  }
}
