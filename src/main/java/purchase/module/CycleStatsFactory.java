/*
 * Dagger factory that produces an androidx ViewModelProvider.Factory from
 * PurchaseModule.createViewModelFactory, fed with nine purchase, user, analytics, offer and
 * paywall dependencies. get resolves all nine providers and routes them through the static
 * provideCycleStats. Its null check turns a null module result into a NullPointerException.
 * Nothing is cached in this class, so each get asks the module anew.
 */
package purchase.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.lifecycle.ViewModelProvider;

import app.cards.ExtendedSubscriptionOfferProvider;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;

import app.content2.TrackEventUseCase;

import app.offer.SwitchOfferTypeProvider;

import app.paywall2.PaywallSettingsUseCase;

import app.profile.interactor.GetUserUseCase;

public final class CycleStatsFactory implements dagger.internal.Factory<ViewModelProvider.Factory> {
  private final PurchaseModule component;

  /**
   * Field names do not follow their types: cycle holds PurchaseUseCase2, tracker holds
   * RestorePurchaseUseCase, profile holds GetUserUseCase and flow holds TrackEventUseCase.
   */
  private final Provider<PurchaseUseCase2> cycleProvider;

  private final Provider<RestorePurchaseUseCase> trackerProvider;

  private final Provider<GetUserUseCase> profileProvider;

  private final Provider<TrackEventUseCase> flowProvider;

  /**
   * settings holds GetPurchaseUseCase, repository holds GetProductsUseCase, analytics holds
   * ExtendedSubscriptionOfferProvider, cache holds SwitchOfferTypeProvider and calendar holds
   * PaywallSettingsUseCase.
   */
  private final Provider<GetPurchaseUseCase> settingsProvider;

  private final Provider<GetProductsUseCase> repositoryProvider;

  private final Provider<ExtendedSubscriptionOfferProvider> analyticsProvider;

  private final Provider<SwitchOfferTypeProvider> cacheProvider;

  private final Provider<PaywallSettingsUseCase> calendarProvider;

  private CycleStatsFactory(PurchaseModule component,
      Provider<PurchaseUseCase2> cycleProvider, Provider<RestorePurchaseUseCase> trackerProvider,
      Provider<GetUserUseCase> profileProvider, Provider<TrackEventUseCase> flowProvider,
      Provider<GetPurchaseUseCase> settingsProvider,
      Provider<GetProductsUseCase> repositoryProvider,
      Provider<ExtendedSubscriptionOfferProvider> analyticsProvider,
      Provider<SwitchOfferTypeProvider> cacheProvider,
      Provider<PaywallSettingsUseCase> calendarProvider) {
    this.component = component;
    this.cycleProvider = cycleProvider;
    this.trackerProvider = trackerProvider;
    this.profileProvider = profileProvider;
    this.flowProvider = flowProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.calendarProvider = calendarProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory, and no dependency is
   * resolved here.
   */
  public static CycleStatsFactory create(PurchaseModule component,
      Provider<PurchaseUseCase2> cycleProvider, Provider<RestorePurchaseUseCase> trackerProvider,
      Provider<GetUserUseCase> profileProvider, Provider<TrackEventUseCase> flowProvider,
      Provider<GetPurchaseUseCase> settingsProvider,
      Provider<GetProductsUseCase> repositoryProvider,
      Provider<ExtendedSubscriptionOfferProvider> analyticsProvider,
      Provider<SwitchOfferTypeProvider> cacheProvider,
      Provider<PaywallSettingsUseCase> calendarProvider) {
    return new CycleStatsFactory(component, cycleProvider, trackerProvider, profileProvider, flowProvider, settingsProvider, repositoryProvider, analyticsProvider, cacheProvider, calendarProvider);
  }

  /**
   * Callers that hold ready dependencies can skip the factory. The nine arguments reach
   * createViewModelFactory in the same order, and since their types all differ, a misplaced
   * argument fails to compile.
   */
  public static ViewModelProvider.Factory provideCycleStats(PurchaseModule component,
      PurchaseUseCase2 cycle, RestorePurchaseUseCase tracker, GetUserUseCase profile,
      TrackEventUseCase flow, GetPurchaseUseCase settings, GetProductsUseCase repository,
      ExtendedSubscriptionOfferProvider analytics, SwitchOfferTypeProvider cache,
      PaywallSettingsUseCase calendar) {
    return Preconditions.checkNotNullFromProvides(component.createViewModelFactory(cycle, tracker, profile, flow, settings, repository, analytics, cache, calendar));
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Providers resolve left to right in parameter order. If one throws, the providers after it
    // are never asked.
    return provideCycleStats(component, cycleProvider.get(), trackerProvider.get(), profileProvider.get(), flowProvider.get(), settingsProvider.get(), repositoryProvider.get(), analyticsProvider.get(), cacheProvider.get(), calendarProvider.get());
  }
}
