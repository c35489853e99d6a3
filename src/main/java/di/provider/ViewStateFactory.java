package di.provider;

import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import offers.MarkAllOffersShownUseCase;

import reminder.ReminderUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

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
 * Produces a ViewModelProvider.Factory from fourteen dependencies, all handed to
 * module.provideViewModelFactory.
 */
public final class ViewStateFactory implements d_2<ViewModelProvider.Factory> {
  private final PartnerApiService module;

  private final j_2<PurchaseUseCase> firstSupplier;

  private final j_2<GetProfileUseCase> secondSupplier;

  private final j_2<TrackEventUseCase> thirdSupplier;

  private final j_2<StorePurchaseFinder> fourthSupplier;

  private final j_2<GetProductDetailsUseCase> fifthSupplier;

  private final j_2<PaywallAlertCounter> sixthSupplier;

  private final j_2<MarkAllOffersShownUseCase> seventhSupplier;

  private final j_2<ActiveSaleUseCase> eighthSupplier;

  private final j_2<PurchaseProcessor> ninthSupplier;

  private final j_2<SyncBillingItemsUseCase> tenthSupplier;

  private final j_2<PriceGroupMapper> eleventhSupplier;

  private final j_2<PaywallIntervalDays> twelfthSupplier;

  private final j_2<RemoteStoryCacheService> thirteenthSupplier;

  private final j_2<ReminderUseCase> fourteenthSupplier;

  /**
   * The constructor and create take suppliers in the same fourteen-slot order as provideViewState.
   * Adding a dependency means updating all three signatures and get().
   */
  private ViewStateFactory(PartnerApiService module, j_2<PurchaseUseCase> firstProvider,
      j_2<GetProfileUseCase> secondProvider, j_2<TrackEventUseCase> thirdProvider,
      j_2<StorePurchaseFinder> fourthProvider, j_2<GetProductDetailsUseCase> fifthProvider,
      j_2<PaywallAlertCounter> sixthProvider, j_2<MarkAllOffersShownUseCase> seventhProvider,
      j_2<ActiveSaleUseCase> eighthProvider, j_2<PurchaseProcessor> ninthProvider,
      j_2<SyncBillingItemsUseCase> tenthProvider, j_2<PriceGroupMapper> eleventhProvider,
      j_2<PaywallIntervalDays> twelfthProvider,
      j_2<RemoteStoryCacheService> thirteenthProvider,
      j_2<ReminderUseCase> fourteenthProvider) {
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
      j_2<PurchaseUseCase> firstProvider, j_2<GetProfileUseCase> secondProvider,
      j_2<TrackEventUseCase> thirdProvider, j_2<StorePurchaseFinder> fourthProvider,
      j_2<GetProductDetailsUseCase> fifthProvider, j_2<PaywallAlertCounter> sixthProvider,
      j_2<MarkAllOffersShownUseCase> seventhProvider,
      j_2<ActiveSaleUseCase> eighthProvider, j_2<PurchaseProcessor> ninthProvider,
      j_2<SyncBillingItemsUseCase> tenthProvider,
      j_2<PriceGroupMapper> eleventhProvider, j_2<PaywallIntervalDays> twelfthProvider,
      j_2<RemoteStoryCacheService> thirteenthProvider,
      j_2<ReminderUseCase> fourteenthProvider) {
    return new ViewStateFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider, twelfthProvider, thirteenthProvider, fourteenthProvider);
  }

  /**
   * Every parameter type is different, so a wrong order in the call below fails to compile instead
   * of passing the wrong object.
   */
  public static ViewModelProvider.Factory provideViewState(PartnerApiService module,
      PurchaseUseCase first, GetProfileUseCase second, TrackEventUseCase third,
      StorePurchaseFinder fourth, GetProductDetailsUseCase fifth, PaywallAlertCounter sixth,
      MarkAllOffersShownUseCase seventh, ActiveSaleUseCase eighth, PurchaseProcessor ninth,
      SyncBillingItemsUseCase tenth, PriceGroupMapper eleventh, PaywallIntervalDays twelfth,
      RemoteStoryCacheService thirteenth, ReminderUseCase fourteenth) {
    return i_2.f(module.provideViewModelFactory(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, twelfth, thirteenth, fourteenth));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // All fourteen suppliers are read on each get(), among them SyncBillingItemsUseCase,
    // PriceGroupMapper and RemoteStoryCacheService, which other factories here produce. An
    // exception from any supplier stops the factory from being built.
    return provideViewState(module, firstSupplier.get(), secondSupplier.get(), thirdSupplier.get(), fourthSupplier.get(), fifthSupplier.get(), sixthSupplier.get(), seventhSupplier.get(), eighthSupplier.get(), ninthSupplier.get(), tenthSupplier.get(), eleventhSupplier.get(), twelfthSupplier.get(), thirteenthSupplier.get(), fourteenthSupplier.get());
  }
}
