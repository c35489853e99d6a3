/*
 * Dagger factory that yields a BillingRepository by calling OnBoardingModule.providePaymentGateway
 * with an OnBoardingEntryActivity, an OnBoardingMainFlowFragment, an ApiService and a
 * PurchaseStore. get resolves the four providers in that order and hands the results to the static
 * provideOnBoardingEntry. Callers that already hold the four instances can call that method
 * directly. A null result from the module becomes a NullPointerException, and no instance is kept
 * between calls.
 */
package app.di.onboarding;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing2.PurchaseStore;
import app.billing3.BillingRepository;
import app.data.api.ApiService;

import app.onboarding2.OnBoardingMainFlowFragment;

import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity;

public final class OnBoardingEntryFactory implements dagger.internal.Factory<BillingRepository> {
  private final OnBoardingModule component;

  private final Provider<OnBoardingEntryActivity> activityProvider;

  /**
   * Supplies the fragment argument. resourceProvider supplies the ApiService and dialogProvider
   * the PurchaseStore, so go by the types, not the names.
   */
  private final Provider<OnBoardingMainFlowFragment> viewProvider;

  private final Provider<ApiService> resourceProvider;

  private final Provider<PurchaseStore> dialogProvider;

  private OnBoardingEntryFactory(OnBoardingModule component,
      Provider<OnBoardingEntryActivity> activityProvider,
      Provider<OnBoardingMainFlowFragment> viewProvider, Provider<ApiService> resourceProvider,
      Provider<PurchaseStore> dialogProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
    this.dialogProvider = dialogProvider;
  }

  public static OnBoardingEntryFactory create(OnBoardingModule component,
      Provider<OnBoardingEntryActivity> activityProvider,
      Provider<OnBoardingMainFlowFragment> viewProvider, Provider<ApiService> resourceProvider,
      Provider<PurchaseStore> dialogProvider) {
    return new OnBoardingEntryFactory(component, activityProvider, viewProvider, resourceProvider, dialogProvider);
  }

  public static BillingRepository provideOnBoardingEntry(OnBoardingModule component,
      OnBoardingEntryActivity activity, OnBoardingMainFlowFragment view, ApiService resource,
      PurchaseStore dialog) {
    return Preconditions.checkNotNullFromProvides(component.providePaymentGateway(activity, view, resource, dialog));
  }

  @Override
  public BillingRepository get() {
    // Argument order has to match providePaymentGateway's parameters: activity, fragment,
    // ApiService, then PurchaseStore.
    return provideOnBoardingEntry(component, activityProvider.get(), viewProvider.get(), resourceProvider.get(), dialogProvider.get());
  }
}
