/*
 * Assembles the RootPresenter by handing use cases, trackers, ad and banner parts and experiments
 * to AppModule.provideRootPresenter. The constructor and create only store providers. get() then
 * resolves every provider, left to right in declaration order, and passes the values to the static
 * provideInstance, which rejects a null presenter. When the providers passed in are the other
 * factories of this package, one call to this get() runs their get() methods in turn, and they in
 * turn resolve their own providers. The order of the parameters must match across the constructor,
 * create, provideInstance and get.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.content2.OnboardingCompletedTracker;
import app.content2.TrackEventUseCase;
import app.content2.AdjustAttributionTracker;
import app.content2.UserActivationPropertyTracker;
import app.content2.ActivateSessionUseCase;
import app.cards.SyncBillingItemsUseCase;
import app.feature.DayInfoAllLoggedSymptomsUseCase;
import app.feature.DisabledFeatureUseCase;
import app.feature.AppUpdateCheckUseCase;
import app.feature.AppUpdateMarkUseCase;
import app.feature.PcosVisualUseCase;
import app.feature.FeatureOrderYesterdayTomorrowUseCase;
import app.reminder.interactor.LoadReminderTypesUseCase;
import app.reminder.interactor.EvbeLiaReminderUseCase;
import app.installation.UpdateLaunchCountAndTimeUseCase;
import app.story.UpdateStoryUseCase;
import analytics.ClearParamsTask;
import app.params3.UpdateStoreCountryParamUseCase;
import ads.AdInitializer;
import app.banner.slotg.VirtualSlotG;
import banners.slots.VirtualSlotO;
import app.paywall2.GenericPaywallDefaultTrialUseCase;
import selfcare.experiment.NewSelfCareExperiment;
import com.gartavio.womancalendar.root.mvp.RootPresenter;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies RootPresenter from twenty-three dependencies. Each is held as a provider, so nothing is
 * resolved until get() runs. Several inputs are types built by other factories in this package:
 * EvbeLiaReminderUseCase, AppUpdateMarkUseCase, PcosVisualUseCase, SyncBillingItemsUseCase,
 * AdjustAttributionTracker, OnboardingCompletedTracker and UserActivationPropertyTracker.
 */
public final class RootPresenterFactory implements Factory<RootPresenter> {
  private final AppModule module;

  /**
   * This is the first dependency, so its provider is resolved before all others in get().
   */
  private final Provider<DayInfoAllLoggedSymptomsUseCase> dayInfoAllLoggedSymptomsUseCaseProvider;

  /**
   * Holds the tracker type that OuterFactory produces from five inputs, among them a PrefsReader
   * and a KeyValueStore.
   */
  private final Provider<OnboardingCompletedTracker> onboardingCompletedTrackerProvider;

  private final Provider<DisabledFeatureUseCase> disabledFeatureUseCaseProvider;

  /**
   * Resolved fourth in get(), after the disabled-feature use case and before session activation.
   */
  private final Provider<LoadReminderTypesUseCase> loadReminderTypesUseCaseProvider;

  private final Provider<ActivateSessionUseCase> activateSessionUseCaseProvider;

  /**
   * Holds the use case type that EvbeLiaReminderUseCaseFactory produces; its own inputs include a
   * ScheduledCardTask and a ChangeListener.
   */
  private final Provider<EvbeLiaReminderUseCase> evbeLiaReminderUseCaseProvider;

  private final Provider<UpdateLaunchCountAndTimeUseCase> updateLaunchCountAndTimeUseCaseProvider;

  /**
   * Holds the tracker type that UserActivationPropertyTrackerFactory produces from a
   * KeyValueStore, a TrackEventUseCase and a GetUserUseCase.
   */
  private final Provider<UserActivationPropertyTracker> userActivationPropertyTrackerProvider;

  private final Provider<UpdateStoryUseCase> updateStoryUseCaseProvider;

  /**
   * Holds the use case type that SyncBillingItemsUseCaseFactory produces. It has the deepest input
   * chain here, depending on both BillingRepository types and on a CardsUseCase.
   */
  private final Provider<SyncBillingItemsUseCase> syncBillingItemsUseCaseProvider;

  private final Provider<AppUpdateCheckUseCase> appUpdateCheckUseCaseProvider;

  /**
   * Holds the type that OneDepFactory produces from a single KeyValueStore.
   */
  private final Provider<AppUpdateMarkUseCase> appUpdateMarkUseCaseProvider;

  /**
   * TrackEventUseCase is also an input to several other factories in this package, so the
   * presenter and those use cases get the same instance only if the wiring passes a provider that
   * returns a shared one.
   */
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<ClearParamsTask> clearParamsTaskProvider;

  /**
   * Holds the type that AdjustAttributionTrackerFactory produces.
   */
  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  private final Provider<UpdateStoreCountryParamUseCase> updateStoreCountryParamUseCaseProvider;

  private final Provider<AdInitializer> adInitializerProvider;

  /**
   * VirtualSlotG and VirtualSlotO come from different packages and each has its own provider; they
   * are resolved one after the other in get().
   */
  private final Provider<VirtualSlotG> virtualSlotGProvider;

  private final Provider<VirtualSlotO> virtualSlotOProvider;

  private final Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider;

  /**
   * Holds the type that ThreeDepFactory produces through TirednessAssessmentModule.
   */
  private final Provider<PcosVisualUseCase> pcosVisualUseCaseProvider;

  private final Provider<NewSelfCareExperiment> newSelfCareExperimentProvider;

  /**
   * This is the last dependency, so its provider is resolved after all others in get().
   */
  private final Provider<FeatureOrderYesterdayTomorrowUseCase> featureOrderYesterdayTomorrowUseCaseProvider;

  /**
   * Stores the module and the twenty-three providers without resolving any, so building the
   * factory creates no dependency objects.
   */
  private RootPresenterFactory(AppModule module,
      Provider<DayInfoAllLoggedSymptomsUseCase> dayInfoAllLoggedSymptomsUseCaseProvider,
      Provider<OnboardingCompletedTracker> onboardingCompletedTrackerProvider,
      Provider<DisabledFeatureUseCase> disabledFeatureUseCaseProvider,
      Provider<LoadReminderTypesUseCase> loadReminderTypesUseCaseProvider,
      Provider<ActivateSessionUseCase> activateSessionUseCaseProvider,
      Provider<EvbeLiaReminderUseCase> evbeLiaReminderUseCaseProvider,
      Provider<UpdateLaunchCountAndTimeUseCase> updateLaunchCountAndTimeUseCaseProvider,
      Provider<UserActivationPropertyTracker> userActivationPropertyTrackerProvider,
      Provider<UpdateStoryUseCase> updateStoryUseCaseProvider,
      Provider<SyncBillingItemsUseCase> syncBillingItemsUseCaseProvider,
      Provider<AppUpdateCheckUseCase> appUpdateCheckUseCaseProvider,
      Provider<AppUpdateMarkUseCase> appUpdateMarkUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ClearParamsTask> clearParamsTaskProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<UpdateStoreCountryParamUseCase> updateStoreCountryParamUseCaseProvider,
      Provider<AdInitializer> adInitializerProvider,
      Provider<VirtualSlotG> virtualSlotGProvider,
      Provider<VirtualSlotO> virtualSlotOProvider,
      Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider,
      Provider<PcosVisualUseCase> pcosVisualUseCaseProvider,
      Provider<NewSelfCareExperiment> newSelfCareExperimentProvider,
      Provider<FeatureOrderYesterdayTomorrowUseCase> featureOrderYesterdayTomorrowUseCaseProvider) {
    this.module = module;
    this.dayInfoAllLoggedSymptomsUseCaseProvider = dayInfoAllLoggedSymptomsUseCaseProvider;
    this.onboardingCompletedTrackerProvider = onboardingCompletedTrackerProvider;
    this.disabledFeatureUseCaseProvider = disabledFeatureUseCaseProvider;
    this.loadReminderTypesUseCaseProvider = loadReminderTypesUseCaseProvider;
    this.activateSessionUseCaseProvider = activateSessionUseCaseProvider;
    this.evbeLiaReminderUseCaseProvider = evbeLiaReminderUseCaseProvider;
    this.updateLaunchCountAndTimeUseCaseProvider = updateLaunchCountAndTimeUseCaseProvider;
    this.userActivationPropertyTrackerProvider = userActivationPropertyTrackerProvider;
    this.updateStoryUseCaseProvider = updateStoryUseCaseProvider;
    this.syncBillingItemsUseCaseProvider = syncBillingItemsUseCaseProvider;
    this.appUpdateCheckUseCaseProvider = appUpdateCheckUseCaseProvider;
    this.appUpdateMarkUseCaseProvider = appUpdateMarkUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.clearParamsTaskProvider = clearParamsTaskProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    this.updateStoreCountryParamUseCaseProvider = updateStoreCountryParamUseCaseProvider;
    this.adInitializerProvider = adInitializerProvider;
    this.virtualSlotGProvider = virtualSlotGProvider;
    this.virtualSlotOProvider = virtualSlotOProvider;
    this.genericPaywallDefaultTrialUseCaseProvider = genericPaywallDefaultTrialUseCaseProvider;
    this.pcosVisualUseCaseProvider = pcosVisualUseCaseProvider;
    this.newSelfCareExperimentProvider = newSelfCareExperimentProvider;
    this.featureOrderYesterdayTomorrowUseCaseProvider = featureOrderYesterdayTomorrowUseCaseProvider;
  }

  /**
   * The constructor is private, so this is the only public way to build the factory; the arguments
   * are forwarded unchanged and in the same order.
   */
  public static RootPresenterFactory create(AppModule module,
      Provider<DayInfoAllLoggedSymptomsUseCase> dayInfoAllLoggedSymptomsUseCaseProvider,
      Provider<OnboardingCompletedTracker> onboardingCompletedTrackerProvider,
      Provider<DisabledFeatureUseCase> disabledFeatureUseCaseProvider,
      Provider<LoadReminderTypesUseCase> loadReminderTypesUseCaseProvider,
      Provider<ActivateSessionUseCase> activateSessionUseCaseProvider,
      Provider<EvbeLiaReminderUseCase> evbeLiaReminderUseCaseProvider,
      Provider<UpdateLaunchCountAndTimeUseCase> updateLaunchCountAndTimeUseCaseProvider,
      Provider<UserActivationPropertyTracker> userActivationPropertyTrackerProvider,
      Provider<UpdateStoryUseCase> updateStoryUseCaseProvider,
      Provider<SyncBillingItemsUseCase> syncBillingItemsUseCaseProvider,
      Provider<AppUpdateCheckUseCase> appUpdateCheckUseCaseProvider,
      Provider<AppUpdateMarkUseCase> appUpdateMarkUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<ClearParamsTask> clearParamsTaskProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<UpdateStoreCountryParamUseCase> updateStoreCountryParamUseCaseProvider,
      Provider<AdInitializer> adInitializerProvider,
      Provider<VirtualSlotG> virtualSlotGProvider,
      Provider<VirtualSlotO> virtualSlotOProvider,
      Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider,
      Provider<PcosVisualUseCase> pcosVisualUseCaseProvider,
      Provider<NewSelfCareExperiment> newSelfCareExperimentProvider,
      Provider<FeatureOrderYesterdayTomorrowUseCase> featureOrderYesterdayTomorrowUseCaseProvider) {
    return new RootPresenterFactory(module, dayInfoAllLoggedSymptomsUseCaseProvider, onboardingCompletedTrackerProvider, disabledFeatureUseCaseProvider, loadReminderTypesUseCaseProvider, activateSessionUseCaseProvider, evbeLiaReminderUseCaseProvider, updateLaunchCountAndTimeUseCaseProvider, userActivationPropertyTrackerProvider, updateStoryUseCaseProvider, syncBillingItemsUseCaseProvider, appUpdateCheckUseCaseProvider, appUpdateMarkUseCaseProvider, trackEventUseCaseProvider, clearParamsTaskProvider, adjustAttributionTrackerProvider, updateStoreCountryParamUseCaseProvider, adInitializerProvider, virtualSlotGProvider, virtualSlotOProvider, genericPaywallDefaultTrialUseCaseProvider, pcosVisualUseCaseProvider, newSelfCareExperimentProvider, featureOrderYesterdayTomorrowUseCaseProvider);
  }

  /**
   * This method is static, so code that already holds all twenty-three values can build a
   * presenter without a factory instance. Every parameter type is distinct, so a misordered
   * argument in get() fails to compile instead of wiring the wrong object.
   */
  public static RootPresenter provideInstance(AppModule module,
      DayInfoAllLoggedSymptomsUseCase dayInfoAllLoggedSymptomsUseCase,
      OnboardingCompletedTracker onboardingCompletedTracker,
      DisabledFeatureUseCase disabledFeatureUseCase,
      LoadReminderTypesUseCase loadReminderTypesUseCase,
      ActivateSessionUseCase activateSessionUseCase,
      EvbeLiaReminderUseCase evbeLiaReminderUseCase,
      UpdateLaunchCountAndTimeUseCase updateLaunchCountAndTimeUseCase,
      UserActivationPropertyTracker userActivationPropertyTracker,
      UpdateStoryUseCase updateStoryUseCase, SyncBillingItemsUseCase syncBillingItemsUseCase,
      AppUpdateCheckUseCase appUpdateCheckUseCase, AppUpdateMarkUseCase appUpdateMarkUseCase,
      TrackEventUseCase trackEventUseCase, ClearParamsTask clearParamsTask,
      AdjustAttributionTracker adjustAttributionTracker,
      UpdateStoreCountryParamUseCase updateStoreCountryParamUseCase, AdInitializer adInitializer,
      VirtualSlotG virtualSlotG, VirtualSlotO virtualSlotO,
      GenericPaywallDefaultTrialUseCase genericPaywallDefaultTrialUseCase,
      PcosVisualUseCase pcosVisualUseCase, NewSelfCareExperiment newSelfCareExperiment,
      FeatureOrderYesterdayTomorrowUseCase featureOrderYesterdayTomorrowUseCase) {
    // Throws NullPointerException if provideRootPresenter returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRootPresenter(dayInfoAllLoggedSymptomsUseCase, onboardingCompletedTracker, disabledFeatureUseCase, loadReminderTypesUseCase, activateSessionUseCase, evbeLiaReminderUseCase, updateLaunchCountAndTimeUseCase, userActivationPropertyTracker, updateStoryUseCase, syncBillingItemsUseCase, appUpdateCheckUseCase, appUpdateMarkUseCase, trackEventUseCase, clearParamsTask, adjustAttributionTracker, updateStoreCountryParamUseCase, adInitializer, virtualSlotG, virtualSlotO, genericPaywallDefaultTrialUseCase, pcosVisualUseCase, newSelfCareExperiment, featureOrderYesterdayTomorrowUseCase));
  }

  @Override
  public RootPresenter get() {
    // Every provider is asked on each call, so a second get() calls provideRootPresenter a second
    // time; whether the dependencies are fresh or shared depends on the providers passed to
    // create.
    return provideInstance(module, dayInfoAllLoggedSymptomsUseCaseProvider.get(), onboardingCompletedTrackerProvider.get(), disabledFeatureUseCaseProvider.get(), loadReminderTypesUseCaseProvider.get(), activateSessionUseCaseProvider.get(), evbeLiaReminderUseCaseProvider.get(), updateLaunchCountAndTimeUseCaseProvider.get(), userActivationPropertyTrackerProvider.get(), updateStoryUseCaseProvider.get(), syncBillingItemsUseCaseProvider.get(), appUpdateCheckUseCaseProvider.get(), appUpdateMarkUseCaseProvider.get(), trackEventUseCaseProvider.get(), clearParamsTaskProvider.get(), adjustAttributionTrackerProvider.get(), updateStoreCountryParamUseCaseProvider.get(), adInitializerProvider.get(), virtualSlotGProvider.get(), virtualSlotOProvider.get(), genericPaywallDefaultTrialUseCaseProvider.get(), pcosVisualUseCaseProvider.get(), newSelfCareExperimentProvider.get(), featureOrderYesterdayTomorrowUseCaseProvider.get());
  }
}
