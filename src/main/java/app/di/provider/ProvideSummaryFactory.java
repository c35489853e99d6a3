/*
 * Dagger factory yielding a RestorePurchaseUseCase from
 * PaywallModule.provideRestorePurchaseUseCase. Its six inputs have the same types and order as
 * ProvideCheckoutFactory's: the app.billing2 and app.billing3 repositories, then user,
 * event-tracking, user-update and acknowledge use cases. get() resolves them on each call and
 * delegates to the static provideSummary, so no instance is cached.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;
import app.cards.RestorePurchaseUseCase;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final  class ProvideSummaryFactory implements Factory<RestorePurchaseUseCase> {
  private final PaywallModule module;

  private final Provider<BillingRepository> application;

  /**
   * Fully qualified because the bare BillingRepository in this file is the imported app.billing2
   * type.
   */
  private final Provider<app.billing3.BillingRepository> tracker;

  private final Provider<GetUserUseCase> clock;

  private final Provider<TrackEventUseCase> logger;

  private final Provider<UpdateUserUseCase> resources;

  private final Provider<AcknowledgePurchaseUseCase> repository;

  private ProvideSummaryFactory(PaywallModule module, Provider<BillingRepository> application,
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
  public RestorePurchaseUseCase get() {
    // Providers resolve left to right; one that throws stops get() before later providers or the
    // module method run.
    return provideSummary(module, application.get(), tracker.get(), clock.get(), logger.get(), resources.get(), repository.get());
  }

  public static ProvideSummaryFactory create(PaywallModule module,
      Provider<BillingRepository> application, Provider<app.billing3.BillingRepository> tracker,
      Provider<GetUserUseCase> clock, Provider<TrackEventUseCase> logger,
      Provider<UpdateUserUseCase> resources, Provider<AcknowledgePurchaseUseCase> repository) {
    // No provider is read at construction.
    return new ProvideSummaryFactory(module, application, tracker, clock, logger, resources, repository);
  }

  public static RestorePurchaseUseCase provideSummary(PaywallModule instance,
      BillingRepository application, app.billing3.BillingRepository tracker, GetUserUseCase clock,
      TrackEventUseCase logger, UpdateUserUseCase resources,
      AcknowledgePurchaseUseCase repository) {
    // A null from provideRestorePurchaseUseCase becomes NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideRestorePurchaseUseCase(application, tracker, clock, logger, resources, repository));
  }
}
