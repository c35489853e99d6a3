/*
 * Dagger factory yielding a PurchaseUseCase2 from PaywallModule.providePurchaseUseCase. It takes
 * two distinct BillingRepository types, app.billing2 (imported) and app.billing3 (fully
 * qualified), alongside user, event-tracking, user-update and acknowledge use cases. get()
 * resolves all six providers and delegates to the static provideCheckout, and nothing is cached
 * between calls.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final  class ProvideCheckoutFactory implements Factory<PurchaseUseCase2> {
  private final PaywallModule module;

  private final Provider<BillingRepository> application;

  /**
   * Fully qualified because the simple name BillingRepository in this file means the imported
   * app.billing2 type.
   */
  private final Provider<app.billing3.BillingRepository> tracker;

  private final Provider<GetUserUseCase> clock;

  private final Provider<TrackEventUseCase> logger;

  private final Provider<UpdateUserUseCase> resources;

  private final Provider<AcknowledgePurchaseUseCase> repository;

  private ProvideCheckoutFactory(PaywallModule module, Provider<BillingRepository> application,
      Provider<app.billing3.BillingRepository> tracker, Provider<GetUserUseCase> clock,
      Provider<TrackEventUseCase> logger, Provider<UpdateUserUseCase> resources,
      Provider<AcknowledgePurchaseUseCase> repository) {
    this.module = module;
    this.application = application;
    this.tracker = tracker;
    this.clock = clock;
    this.logger = logger;
    this.resources = resources;
    this.repository = repository;
  }

  @Override
  public PurchaseUseCase2 get() {
    // Arguments follow the module method's parameter order: both repositories first, then
    // GetUserUseCase, TrackEventUseCase, UpdateUserUseCase and AcknowledgePurchaseUseCase.
    return provideCheckout(module, application.get(), tracker.get(), clock.get(), logger.get(), resources.get(), repository.get());
  }

  public static ProvideCheckoutFactory create(PaywallModule module,
      Provider<BillingRepository> application, Provider<app.billing3.BillingRepository> tracker,
      Provider<GetUserUseCase> clock, Provider<TrackEventUseCase> logger,
      Provider<UpdateUserUseCase> resources, Provider<AcknowledgePurchaseUseCase> repository) {
    return new ProvideCheckoutFactory(module, application, tracker, clock, logger, resources, repository);
  }

  public static PurchaseUseCase2 provideCheckout(PaywallModule instance, BillingRepository application,
      app.billing3.BillingRepository tracker, GetUserUseCase clock, TrackEventUseCase logger,
      UpdateUserUseCase resources, AcknowledgePurchaseUseCase repository) {
    // A null from providePurchaseUseCase makes checkNotNullFromProvides throw NullPointerException
    // instead of handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseUseCase(application, tracker, clock, logger, resources, repository));
  }
}
