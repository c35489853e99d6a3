package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing2.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;
import app.cards.RestorePurchaseUseCase;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

/**
 * Supplies a RestorePurchaseUseCase through provideRestorePurchaseUseCase. It takes the same six
 * inputs, in the same order, as ProvideCheckoutFactory.
 */
public final  class ProvideSummaryFactory implements d_2<RestorePurchaseUseCase> {
  private final PaywallModule module;

  private final j_2<BillingRepository> application;

  private final j_2<app.billing3.BillingRepository> tracker;

  private final j_2<GetUserUseCase> clock;

  private final j_2<TrackEventUseCase> logger;

  private final j_2<UpdateUserUseCase> resources;

  private final j_2<AcknowledgePurchaseUseCase> repository;

  private ProvideSummaryFactory(PaywallModule module, j_2<BillingRepository> application,
      j_2<app.billing3.BillingRepository> tracker, j_2<GetUserUseCase> clock,
      j_2<TrackEventUseCase> logger, j_2<UpdateUserUseCase> resources,
      j_2<AcknowledgePurchaseUseCase> repository) {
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
    // Each get() reads every provider afresh. Whether the UpdateUserUseCase and
    // AcknowledgePurchaseUseCase are shared depends on how those providers are bound, not on this
    // class.
    return provideSummary(module, application.get(), tracker.get(), clock.get(), logger.get(), resources.get(), repository.get());
  }

  public static ProvideSummaryFactory create(PaywallModule module,
      j_2<BillingRepository> application, j_2<app.billing3.BillingRepository> tracker,
      j_2<GetUserUseCase> clock, j_2<TrackEventUseCase> logger,
      j_2<UpdateUserUseCase> resources, j_2<AcknowledgePurchaseUseCase> repository) {
    return new ProvideSummaryFactory(module, application, tracker, clock, logger, resources, repository);
  }

  public static RestorePurchaseUseCase provideSummary(PaywallModule instance,
      BillingRepository application, app.billing3.BillingRepository tracker, GetUserUseCase clock,
      TrackEventUseCase logger, UpdateUserUseCase resources,
      AcknowledgePurchaseUseCase repository) {
    // The app.billing2 repository comes first and the app.billing3 one second. Both share the
    // simple name BillingRepository, so the second must stay fully qualified.
    return i_2.f(instance.provideRestorePurchaseUseCase(application, tracker, clock, logger, resources, repository));
  }
}
