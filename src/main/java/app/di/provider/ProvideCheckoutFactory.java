package app.di.provider;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;

import app.billing2.BillingRepository;
import app.cards.AcknowledgePurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.content2.TrackEventUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.UpdateUserUseCase;

/**
 * Supplies a PurchaseUseCase2 through providePurchaseUseCase. It needs two different
 * BillingRepository types: the imported app.billing2 one and the fully qualified app.billing3 one.
 */
public final  class ProvideCheckoutFactory implements d_2<PurchaseUseCase2> {
  private final PaywallModule module;

  private final j_2<BillingRepository> application;

  private final j_2<app.billing3.BillingRepository> tracker;

  private final j_2<GetUserUseCase> clock;

  private final j_2<TrackEventUseCase> logger;

  private final j_2<UpdateUserUseCase> resources;

  private final j_2<AcknowledgePurchaseUseCase> repository;

  private ProvideCheckoutFactory(PaywallModule module, j_2<BillingRepository> application,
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
  public PurchaseUseCase2 get() {
    return provideCheckout(module, application.get(), tracker.get(), clock.get(), logger.get(), resources.get(), repository.get());
  }

  public static ProvideCheckoutFactory create(PaywallModule module,
      j_2<BillingRepository> application, j_2<app.billing3.BillingRepository> tracker,
      j_2<GetUserUseCase> clock, j_2<TrackEventUseCase> logger,
      j_2<UpdateUserUseCase> resources, j_2<AcknowledgePurchaseUseCase> repository) {
    return new ProvideCheckoutFactory(module, application, tracker, clock, logger, resources, repository);
  }

  public static PurchaseUseCase2 provideCheckout(PaywallModule instance, BillingRepository application,
      app.billing3.BillingRepository tracker, GetUserUseCase clock, TrackEventUseCase logger,
      UpdateUserUseCase resources, AcknowledgePurchaseUseCase repository) {
    // Parameter order: the app.billing2 repository, the app.billing3 repository, GetUserUseCase,
    // TrackEventUseCase, UpdateUserUseCase, AcknowledgePurchaseUseCase. The two repositories are
    // distinct types, so swapping them does not compile.
    return i_2.f(instance.providePurchaseUseCase(application, tracker, clock, logger, resources, repository));
  }
}
