/*
 * Produces, for dagger, the function that creates a view model from CreationExtras. It resolves
 * eight purchase-related dependencies and passes them to
 * PurchaseModule.Companion.createViewModelFactory. create only stores the providers; get() calls
 * each one in constructor order and delegates to provideInstance, which rejects a null result.
 * OnboardingComponent wraps this factory in DoubleCheck, so there the dependencies are resolved
 * and the function built once per component.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ViewModelFactoryProvider implements Factory<Function1<CreationExtras, ViewModel>> {
  /**
   * The field names do not describe their types: lastCycleProvider supplies PurchaseUseCase,
   * cycleRepositoryProvider GetProfileUseCase, cycleProvider TrackEventUseCase, calendarProvider
   * StorePurchaseFinder, dayProvider GetProductDetailsUseCase, monthProvider
   * GetSubscriptionPricesUseCase, stepProvider PurchaseProcessor and questionProvider
   * PaymentConfigProvider.
   */
  private final Provider<PurchaseUseCase> lastCycleProvider;

  private final Provider<GetProfileUseCase> cycleRepositoryProvider;

  private final Provider<TrackEventUseCase> cycleProvider;

  private final Provider<StorePurchaseFinder> calendarProvider;

  private final Provider<GetProductDetailsUseCase> dayProvider;

  private final Provider<GetSubscriptionPricesUseCase> monthProvider;

  private final Provider<PurchaseProcessor> stepProvider;

  private final Provider<PaymentConfigProvider> questionProvider;

  private ViewModelFactoryProvider(Provider<PurchaseUseCase> lastCycleProvider,
      Provider<GetProfileUseCase> cycleRepositoryProvider,
      Provider<TrackEventUseCase> cycleProvider,
      Provider<StorePurchaseFinder> calendarProvider,
      Provider<GetProductDetailsUseCase> dayProvider,
      Provider<GetSubscriptionPricesUseCase> monthProvider,
      Provider<PurchaseProcessor> stepProvider,
      Provider<PaymentConfigProvider> questionProvider) {
    this.lastCycleProvider = lastCycleProvider;
    this.cycleRepositoryProvider = cycleRepositoryProvider;
    this.cycleProvider = cycleProvider;
    this.calendarProvider = calendarProvider;
    this.dayProvider = dayProvider;
    this.monthProvider = monthProvider;
    this.stepProvider = stepProvider;
    this.questionProvider = questionProvider;
  }

  public static ViewModelFactoryProvider create(Provider<PurchaseUseCase> lastCycleProvider,
      Provider<GetProfileUseCase> cycleRepositoryProvider,
      Provider<TrackEventUseCase> cycleProvider,
      Provider<StorePurchaseFinder> calendarProvider,
      Provider<GetProductDetailsUseCase> dayProvider,
      Provider<GetSubscriptionPricesUseCase> monthProvider,
      Provider<PurchaseProcessor> stepProvider,
      Provider<PaymentConfigProvider> questionProvider) {
    return new ViewModelFactoryProvider(lastCycleProvider, cycleRepositoryProvider, cycleProvider, calendarProvider, dayProvider, monthProvider, stepProvider, questionProvider);
  }

  public static Function1<CreationExtras, ViewModel> provideInstance(
      PurchaseUseCase purchaseUseCase, GetProfileUseCase getProfileUseCase,
      TrackEventUseCase trackEventUseCase, StorePurchaseFinder storePurchaseFinder,
      GetProductDetailsUseCase getProductDetailsUseCase,
      GetSubscriptionPricesUseCase getSubscriptionPricesUseCase, PurchaseProcessor purchaseProcessor,
      PaymentConfigProvider paymentConfigProvider) {
    // checkNotNullFromProvides turns a null from the module into an immediate failure instead of a
    // null value in the view model map.
    return Preconditions.checkNotNullFromProvides(PurchaseModule.Companion.createViewModelFactory(purchaseUseCase, getProfileUseCase, trackEventUseCase, storePurchaseFinder, getProductDetailsUseCase, getSubscriptionPricesUseCase, purchaseProcessor, paymentConfigProvider));
  }

  @Override
  public Function1<CreationExtras, ViewModel> get() {
    // Each call resolves all eight providers, and uncached ones, such as those reading
    // AppComponent, are fetched again every time. The order must match provideInstance's
    // parameters; since every type differs, a swap fails to compile.
    return provideInstance(lastCycleProvider.get(), cycleRepositoryProvider.get(), cycleProvider.get(), calendarProvider.get(), dayProvider.get(), monthProvider.get(), stepProvider.get(), questionProvider.get());
  }
}
