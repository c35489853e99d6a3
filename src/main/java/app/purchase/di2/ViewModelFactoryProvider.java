package app.purchase.di2;

import analytics.TrackEventUseCase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import paywall.PaymentConfigProvider;

import kotlin.jvm.functions.Function1;

import app.onboarding4.GetProfileUseCase;

import domain.billing.GetProductDetailsUseCase;
import domain.billing.GetSubscriptionPricesUseCase;
import domain.billing.PurchaseProcessor;
import domain.billing.PurchaseUseCase;
import domain.billing.StorePurchaseFinder;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * Has no module field; provideInstance always goes through PaywallViewModelModule.INSTANCE.
 */
public final class ViewModelFactoryProvider implements d_2<Function1<CreationExtras, ViewModel>> {
  /**
   * Fields are positional, not named after their types: lastCycleProvider holds PurchaseUseCase,
   * calendarProvider StorePurchaseFinder, stepProvider PurchaseProcessor, questionProvider
   * PaymentConfigProvider.
   */
  private final j_2<PurchaseUseCase> lastCycleProvider;

  private final j_2<GetProfileUseCase> cycleRepositoryProvider;

  private final j_2<TrackEventUseCase> cycleProvider;

  private final j_2<StorePurchaseFinder> calendarProvider;

  private final j_2<GetProductDetailsUseCase> dayProvider;

  private final j_2<GetSubscriptionPricesUseCase> monthProvider;

  private final j_2<PurchaseProcessor> stepProvider;

  private final j_2<PaymentConfigProvider> questionProvider;

  private ViewModelFactoryProvider(j_2<PurchaseUseCase> lastCycleProvider,
      j_2<GetProfileUseCase> cycleRepositoryProvider,
      j_2<TrackEventUseCase> cycleProvider,
      j_2<StorePurchaseFinder> calendarProvider,
      j_2<GetProductDetailsUseCase> dayProvider,
      j_2<GetSubscriptionPricesUseCase> monthProvider,
      j_2<PurchaseProcessor> stepProvider,
      j_2<PaymentConfigProvider> questionProvider) {
    this.lastCycleProvider = lastCycleProvider;
    this.cycleRepositoryProvider = cycleRepositoryProvider;
    this.cycleProvider = cycleProvider;
    this.calendarProvider = calendarProvider;
    this.dayProvider = dayProvider;
    this.monthProvider = monthProvider;
    this.stepProvider = stepProvider;
    this.questionProvider = questionProvider;
  }

  public static ViewModelFactoryProvider create(j_2<PurchaseUseCase> lastCycleProvider,
      j_2<GetProfileUseCase> cycleRepositoryProvider,
      j_2<TrackEventUseCase> cycleProvider,
      j_2<StorePurchaseFinder> calendarProvider,
      j_2<GetProductDetailsUseCase> dayProvider,
      j_2<GetSubscriptionPricesUseCase> monthProvider,
      j_2<PurchaseProcessor> stepProvider,
      j_2<PaymentConfigProvider> questionProvider) {
    return new ViewModelFactoryProvider(lastCycleProvider, cycleRepositoryProvider, cycleProvider, calendarProvider, dayProvider, monthProvider, stepProvider, questionProvider);
  }

  /**
   * Static so ready objects can be passed in without going through providers.
   */
  public static Function1<CreationExtras, ViewModel> provideInstance(
      PurchaseUseCase purchaseUseCase, GetProfileUseCase getProfileUseCase,
      TrackEventUseCase trackEventUseCase, StorePurchaseFinder storePurchaseFinder,
      GetProductDetailsUseCase getProductDetailsUseCase,
      GetSubscriptionPricesUseCase getSubscriptionPricesUseCase, PurchaseProcessor purchaseProcessor,
      PaymentConfigProvider paymentConfigProvider) {
    return i_2.f(PurchaseModule.Companion.createViewModelFactory(purchaseUseCase, getProfileUseCase, trackEventUseCase, storePurchaseFinder, getProductDetailsUseCase, getSubscriptionPricesUseCase, purchaseProcessor, paymentConfigProvider));
  }

  /**
   * Argument order must match provideInstance. All eight types differ, so a swap fails to compile.
   * Each get() asks every provider and the module again.
   */
  @Override
  public Function1<CreationExtras, ViewModel> get() {
    return provideInstance(lastCycleProvider.get(), cycleRepositoryProvider.get(), cycleProvider.get(), calendarProvider.get(), dayProvider.get(), monthProvider.get(), stepProvider.get(), questionProvider.get());
  }
}
