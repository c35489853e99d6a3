/*
 * Supplies a ViewModelProvider.Factory built by PartnerApiService.provideViewModelFactory from
 * fourteen inputs covering purchasing, profile, tracking, product details, alert counts, offers,
 * sales, price groups, intervals, the story cache and reminders. It draws on other factories in
 * this package: the tenth input is the SyncBillingItemsUseCase from ViewModelFactory, the eleventh
 * is the PriceGroupMapper from RepositoryFactory and the thirteenth is the RemoteStoryCacheService
 * from UseCaseFactory. create stores the module and fourteen providers. Each get() reads all of
 * them first to fourteenth, passes the values to provideViewState and null-checks the module's
 * result. Nothing is cached here, so each get() asks every supplier again.
 */
package di.provider;

import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import offers.MarkAllOffersShownUseCase;

import reminder.ReminderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.billing.GetProductDetailsUseCase;
import domain.billing.PurchaseProcessor;
import domain.billing.PurchaseUseCase;
import domain.billing.StorePurchaseFinder;
import billing.SyncBillingItemsUseCase;
import domain.billing.PriceGroupMapper;

import app.onboarding4.GetProfileUseCase;
import paywall.PaywallAlertCounter;
import paywall.PaywallIntervalDays;
import sale.ActiveSaleUseCase;
import story.RemoteStoryCacheService;

/**
 * The product is a ViewModelProvider.Factory, the same type ComponentFactory exposes from
 * getViewModelFactory, but it comes from a module method and not from a class-keyed map.
 */
public final class ViewStateFactory implements Factory<ViewModelProvider.Factory> {
  private final PartnerApiService module;

  /**
   * The first to fourteenth suppliers follow the parameter order of provideViewModelFactory;
   * adding an input means a new field, constructor parameter, create parameter and get() argument,
   * each at the same position.
   */
  private final Provider<PurchaseUseCase> firstSupplier;

  private final Provider<GetProfileUseCase> secondSupplier;

  private final Provider<TrackEventUseCase> thirdSupplier;

  private final Provider<StorePurchaseFinder> fourthSupplier;

  private final Provider<GetProductDetailsUseCase> fifthSupplier;

  private final Provider<PaywallAlertCounter> sixthSupplier;

  private final Provider<MarkAllOffersShownUseCase> seventhSupplier;

  private final Provider<ActiveSaleUseCase> eighthSupplier;

  private final Provider<PurchaseProcessor> ninthSupplier;

  private final Provider<SyncBillingItemsUseCase> tenthSupplier;

  private final Provider<PriceGroupMapper> eleventhSupplier;

  private final Provider<PaywallIntervalDays> twelfthSupplier;

  private final Provider<RemoteStoryCacheService> thirteenthSupplier;

  private final Provider<ReminderUseCase> fourteenthSupplier;

  /**
   * Private; all construction goes through create, with the same fourteen arguments in the same
   * order.
   */
  private ViewStateFactory(PartnerApiService module, Provider<PurchaseUseCase> firstProvider,
      Provider<GetProfileUseCase> secondProvider, Provider<TrackEventUseCase> thirdProvider,
      Provider<StorePurchaseFinder> fourthProvider, Provider<GetProductDetailsUseCase> fifthProvider,
      Provider<PaywallAlertCounter> sixthProvider, Provider<MarkAllOffersShownUseCase> seventhProvider,
      Provider<ActiveSaleUseCase> eighthProvider, Provider<PurchaseProcessor> ninthProvider,
      Provider<SyncBillingItemsUseCase> tenthProvider, Provider<PriceGroupMapper> eleventhProvider,
      Provider<PaywallIntervalDays> twelfthProvider,
      Provider<RemoteStoryCacheService> thirteenthProvider,
      Provider<ReminderUseCase> fourteenthProvider) {
    this.module = module;
    this.firstSupplier = firstProvider;
    this.secondSupplier = secondProvider;
    this.thirdSupplier = thirdProvider;
    this.fourthSupplier = fourthProvider;
    this.fifthSupplier = fifthProvider;
    this.sixthSupplier = sixthProvider;
    this.seventhSupplier = seventhProvider;
    this.eighthSupplier = eighthProvider;
    this.ninthSupplier = ninthProvider;
    this.tenthSupplier = tenthProvider;
    this.eleventhSupplier = eleventhProvider;
    this.twelfthSupplier = twelfthProvider;
    this.thirteenthSupplier = thirteenthProvider;
    this.fourteenthSupplier = fourteenthProvider;
  }

  public static ViewStateFactory create(PartnerApiService module,
      Provider<PurchaseUseCase> firstProvider, Provider<GetProfileUseCase> secondProvider,
      Provider<TrackEventUseCase> thirdProvider, Provider<StorePurchaseFinder> fourthProvider,
      Provider<GetProductDetailsUseCase> fifthProvider, Provider<PaywallAlertCounter> sixthProvider,
      Provider<MarkAllOffersShownUseCase> seventhProvider,
      Provider<ActiveSaleUseCase> eighthProvider, Provider<PurchaseProcessor> ninthProvider,
      Provider<SyncBillingItemsUseCase> tenthProvider,
      Provider<PriceGroupMapper> eleventhProvider, Provider<PaywallIntervalDays> twelfthProvider,
      Provider<RemoteStoryCacheService> thirteenthProvider,
      Provider<ReminderUseCase> fourteenthProvider) {
    return new ViewStateFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider);
  }

  /**
   * Static form for callers that already have the values; a null from the module throws
   * NullPointerException via checkNotNullFromProvides, and the inputs are passed on unchecked.
   */
  public static ViewModelProvider.Factory provideViewState(PartnerApiService module,
      PurchaseUseCase first, GetProfileUseCase second, TrackEventUseCase third,
      StorePurchaseFinder fourth, GetProductDetailsUseCase fifth, PaywallAlertCounter sixth,
      MarkAllOffersShownUseCase seventh, ActiveSaleUseCase eighth, PurchaseProcessor ninth,
      SyncBillingItemsUseCase tenth, PriceGroupMapper eleventh, PaywallIntervalDays twelfth,
      RemoteStoryCacheService thirteenth, ReminderUseCase fourteenth) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // All fourteen suppliers are read left to right before the module runs, so an exception from
    // any of them stops the build and the suppliers after it are not asked.
    return provideViewState(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get(), fifthSupplier.get(), sixthSupplier.get(), seventhSupplier.get(), eighthSupplier.get(), ninthSupplier.get(), tenthSupplier.get(), eleventhSupplier.get(), twelfthSupplier.get(), thirteenthSupplier.get(), fourteenthSupplier.get());
  }
}
