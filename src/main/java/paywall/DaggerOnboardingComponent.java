/*
 * Builds the onboarding paywall object graph and exposes one ViewModelProvider.Factory from it.
 * builder returns a creator whose create checks the AppComponent and the activity and then
 * constructs the implementation, which wires its providers in two passes: app-component accessors,
 * use cases cached per component with DoubleCheck, a view-model creator function, a one-entry
 * class-to-function map and finally the factory. Later providers are built from earlier fields, so
 * the assignment order carries the dependency order. The DoubleCheck wrappers and accessor classes
 * do no work until get is called, so objects are created on demand, starting from
 * getViewModelFactory.
 */
package paywall;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.billing.StoryRepository;

import paywall.assistant.AssistantPayWallViewModel;

import app.di2.AppComponent;

import app.display.SdkSettings;

import analytics.SetParamsTask;

import app.story.UpdateStoryUseCase;

import app.installation.CountryCodeProvider;

import app.billing2.PurchaseRepository;
import app.billing2.PurchaseStore;

import app.di6.AcknowledgePurchaseUseCaseFactory;
import app.di6.BillingRepositoryFactory;
import app.di6.ConnectionFactory;
import app.di6.ContextFactory;
import app.di6.EncoderFactory;
import app.di6.GetProductsUseCaseFactory;
import app.di6.GetPurchaseUseCaseFactory;
import app.di6.MapperFactory;
import app.di6.PaywallUseCaseModule;
import app.di6.ResolverFactory;
import app.di6.SessionFactory;
import app.di6.SubForGaPaidTrafficUseCaseFactory;
import app.di6.TokenFactory;
import app.di6.UpdateProfileParamUseCaseFactory;
import app.di6.UpdateStoryUseCaseFactory;
import app.di6.UseCaseModule;

import app.content2.TrackEventUseCase;

import app.cards.AcknowledgePurchaseUseCase;
import app.cards.ExtendedSubscriptionOfferProvider;
import app.cards.GetProductsUseCase;
import app.cards.GetPurchaseUseCase;
import app.cards.PurchaseUseCase2;
import app.cards.RestorePurchaseUseCase;

import app.common.KeyValueStore;

import app.billing3.BillingRepository;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.paywall2.GenericPaywallDefaultTrialUseCase;
import app.paywall2.GenericPaywallSwitchAnimUseCase;
import app.paywall2.PaywallSettingsUseCase;
import app.paywall2.SubForGaPaidTrafficUseCase;

import app.params3.UpdateProfileParamUseCase;

import app.data.api.ApiService;

import app.splittest.SplitTestChecker;

import app.viewmodel4.ViewModelFactory;
import app.viewmodel4.ViewModelFactoryBuilder;

import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;

import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;

public final class DaggerOnboardingComponent {
  /**
   * Returns a fresh creator on each call; nothing is built until create runs.
   */
  public static ViewModelFactoryProvider.Creator builder() {
    return new OnboardingComponentCreator();
  }

  /**
   * Each create call produces a separate component with its own cached instances.
   */
  private static final class OnboardingComponentCreator implements ViewModelFactoryProvider.Creator {
    @Override
    public ViewModelFactoryProvider create(AppComponent appComponent, androidx.activity.j_2 activity) {
      // Both arguments are checked here, so a null fails at creation rather than later inside some
      // provider's get.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(activity);
      // Each component gets its own new UseCaseModule and PaywallUseCaseModule instances.
      return new OnboardingComponentImpl(new UseCaseModule(), new PaywallUseCaseModule(), appComponent, activity);
    }
  }

  /**
   * Holds one provider per binding; the DoubleCheck-wrapped ones cache their instance for the
   * lifetime of this object.
   */
  private static final class OnboardingComponentImpl implements ViewModelFactoryProvider {
    private final OnboardingComponentImpl component = this;

    Provider<Application> applicationProvider;

    Provider<ApiService> apiServiceProvider;

    Provider<PurchaseRepository> billing2RepositoryProvider;

    Provider<androidx.activity.j_2> activityProvider;

    Provider<PurchaseStore> purchaseStoreProvider;

    Provider<BillingRepository> billing3RepositoryProvider;

    Provider<GetUserUseCase> getUserUseCaseProvider;

    Provider<TrackEventUseCase> trackEventUseCaseProvider;

    Provider<ThemeHolder> themeHolderProvider;

    Provider<DradarioHolder> dradarioHolderProvider;

    Provider<StoryRepository> storyRepositoryProvider;

    Provider<UpdateStoryUseCase> updateStoryUseCaseProvider;

    Provider<SetParamsTask> setParamsTaskProvider;

    Provider<UpdateProfileParamUseCase> updateProfileParamUseCaseProvider;

    Provider<SyncPremiumChangedUseCase> syncPremiumChangedUseCaseProvider;

    Provider<UpdateUserUseCase> updateUserUseCaseProvider;

    Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;

    Provider<PurchaseUseCase2> purchaseUseCase2Provider;

    Provider<GetPurchaseUseCase> getPurchaseUseCaseProvider;

    Provider<GetProductsUseCase> getProductsUseCaseProvider;

    Provider<CountryCodeProvider> countryCodeProvider;

    Provider<KeyValueStore> keyValueStoreProvider;

    Provider<SplitTestChecker> splitTestCheckerProvider;

    Provider<SdkSettings> sdkSettingsProvider;

    Provider<SubForGaPaidTrafficUseCase> subForGaPaidTrafficUseCaseProvider;

    Provider<ExtendedSubscriptionOfferProvider> extendedSubscriptionOfferProvider;

    Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider;

    Provider<GenericPaywallSwitchAnimUseCase> genericPaywallSwitchAnimUseCaseProvider;

    Provider<GenericPaywallDefaultTrialUseCase> genericPaywallDefaultTrialUseCaseProvider;

    Provider<PaywallSettingsUseCase> paywallSettingsUseCaseProvider;

    /**
     * Creator function for AssistantPayWallViewModel, cached once it is built.
     */
    Provider<Function1<CreationExtras, ViewModel>> viewModelFunctionProvider;

    /**
     * Class-to-creator map passed to ViewModelFactoryBuilder; it holds exactly the one entry put
     * in mapViewModelProviders.
     */
    Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> mapOfViewModelProvidersProvider;

    Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The same factory as viewModelFactoryProvider, but DoubleCheck-wrapped and typed as the
     * AndroidX factory that getViewModelFactory returns.
     */
    Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

    OnboardingComponentImpl(UseCaseModule useCaseModule,
        PaywallUseCaseModule paywallUseCaseModule, AppComponent appComponentParam,
        androidx.activity.j_2 activityParam) {

      // initializeFirst must run first because initializeSecond reads providers it assigns, such
      // as getUserUseCaseProvider and billing2RepositoryProvider; with the order reversed, those
      // factories would receive null providers.
      initializeFirst(useCaseModule, paywallUseCaseModule, appComponentParam, activityParam);
      initializeSecond(useCaseModule, paywallUseCaseModule, appComponentParam, activityParam);
    }

    private void initializeFirst(final UseCaseModule useCaseModule,
        final PaywallUseCaseModule paywallUseCaseModule, final AppComponent appComponentParam,
        final androidx.activity.j_2 activityParam) {
      // Accessor providers like this one call the app component on every get and cache nothing.
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.apiServiceProvider = new ShoppingDataProvider(appComponentParam);
      // DoubleCheck makes the billing2 repository a single instance per component: the first get
      // builds it, and later gets from SessionFactory and ContextFactory return that same
      // instance.
      this.billing2RepositoryProvider = DoubleCheck.provider(BillingRepositoryFactory.create(useCaseModule, applicationProvider, apiServiceProvider));
      // InstanceFactory returns the exact activity given to create on every get.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.purchaseStoreProvider = new SessionProvider(appComponentParam);
      // Built from this component's activity and cached, so the purchase, acknowledge,
      // get-purchase, get-products and restore use cases all share one BillingRepository tied to
      // that activity.
      this.billing3RepositoryProvider = DoubleCheck.provider(DialogPresenterFactory.create(activityProvider, apiServiceProvider, purchaseStoreProvider));
      // Accessor classes are matched by their Provider type, not by their names; for example,
      // GroupProvider supplies GetUserUseCase through getDayUseCase.
      this.getUserUseCaseProvider = new GroupProvider(appComponentParam);
      this.trackEventUseCaseProvider = new UserProvider(appComponentParam);
      this.themeHolderProvider = new ProfileProvider(appComponentParam);
      this.dradarioHolderProvider = new ConfigProvider(appComponentParam);
      this.storyRepositoryProvider = new CalendarProvider(appComponentParam);
      // Needs storyRepositoryProvider, which is assigned just before; cached per component.
      this.updateStoryUseCaseProvider = DoubleCheck.provider(UpdateStoryUseCaseFactory.create(useCaseModule, storyRepositoryProvider));
      this.setParamsTaskProvider = new TrackerProvider(appComponentParam);
      // Depends on getUserUseCaseProvider and setParamsTaskProvider, both assigned earlier in this
      // method.
      this.updateProfileParamUseCaseProvider = DoubleCheck.provider(UpdateProfileParamUseCaseFactory.create(useCaseModule, getUserUseCaseProvider, setParamsTaskProvider));
      this.syncPremiumChangedUseCaseProvider = new PreferencesProvider(appComponentParam);
      // Needs the theme, dradario, track-event, update-story, update-profile-param and
      // sync-premium providers, all assigned on the lines above.
      this.updateUserUseCaseProvider = DoubleCheck.provider(ConnectionFactory.create(useCaseModule, themeHolderProvider, dradarioHolderProvider, trackEventUseCaseProvider, updateStoryUseCaseProvider, updateProfileParamUseCaseProvider, syncPremiumChangedUseCaseProvider));
      // Needs only billing3RepositoryProvider; this one cached acknowledge use case is passed to
      // both the purchase and the restore use cases.
      this.acknowledgePurchaseUseCaseProvider = DoubleCheck.provider(AcknowledgePurchaseUseCaseFactory.create(useCaseModule, billing3RepositoryProvider));
      // Takes six providers, all assigned above; placing this before updateUserUseCaseProvider or
      // acknowledgePurchaseUseCaseProvider would pass null into SessionFactory.create.
      this.purchaseUseCase2Provider = DoubleCheck.provider(SessionFactory.create(useCaseModule, billing2RepositoryProvider, billing3RepositoryProvider, getUserUseCaseProvider, trackEventUseCaseProvider, updateUserUseCaseProvider, acknowledgePurchaseUseCaseProvider));
      // Get-purchase and get-products both read billing3RepositoryProvider, so through DoubleCheck
      // they use one repository instance.
      this.getPurchaseUseCaseProvider = DoubleCheck.provider(GetPurchaseUseCaseFactory.create(useCaseModule, billing3RepositoryProvider));
      this.getProductsUseCaseProvider = DoubleCheck.provider(GetProductsUseCaseFactory.create(useCaseModule, billing3RepositoryProvider));
      this.countryCodeProvider = new AnalyticsProvider(appComponentParam);
      this.keyValueStoreProvider = new SettingsProvider(appComponentParam);
      this.splitTestCheckerProvider = new BillingProvider(appComponentParam);
      this.sdkSettingsProvider = new DeviceProvider(appComponentParam);
      // Inputs come from the track-event accessor and the three accessors assigned just before;
      // extendedSubscriptionOfferProvider in initializeSecond depends on this binding.
      this.subForGaPaidTrafficUseCaseProvider = DoubleCheck.provider(SubForGaPaidTrafficUseCaseFactory.create(useCaseModule, keyValueStoreProvider, trackEventUseCaseProvider, splitTestCheckerProvider, sdkSettingsProvider));
    }

    /**
     * paywallUseCaseModule supplies the offer, switch-anim, default-trial and settings bindings,
     * while the restore binding still comes from useCaseModule.
     */
    private void initializeSecond(final UseCaseModule useCaseModule,
        final PaywallUseCaseModule paywallUseCaseModule, final AppComponent appComponentParam,
        final androidx.activity.j_2 activityParam) {
      // Needs getUserUseCaseProvider, countryCodeProvider and subForGaPaidTrafficUseCaseProvider,
      // all set in initializeFirst.
      this.extendedSubscriptionOfferProvider = DoubleCheck.provider(ResolverFactory.create(paywallUseCaseModule, getUserUseCaseProvider, countryCodeProvider, subForGaPaidTrafficUseCaseProvider));
      // Takes the same six inputs as purchaseUseCase2Provider but is built through ContextFactory
      // into its own cached instance; the two share the cached repositories and the acknowledge
      // use case.
      this.restorePurchaseUseCaseProvider = DoubleCheck.provider(ContextFactory.create(useCaseModule, billing2RepositoryProvider, billing3RepositoryProvider, getUserUseCaseProvider, trackEventUseCaseProvider, updateUserUseCaseProvider, acknowledgePurchaseUseCaseProvider));
      this.genericPaywallSwitchAnimUseCaseProvider = DoubleCheck.provider(EncoderFactory.create(paywallUseCaseModule, keyValueStoreProvider, trackEventUseCaseProvider, sdkSettingsProvider, splitTestCheckerProvider));
      this.genericPaywallDefaultTrialUseCaseProvider = DoubleCheck.provider(MapperFactory.create(paywallUseCaseModule, keyValueStoreProvider, trackEventUseCaseProvider, sdkSettingsProvider));
      // Must follow the switch-anim and default-trial bindings, which it takes as inputs.
      this.paywallSettingsUseCaseProvider = DoubleCheck.provider(TokenFactory.create(paywallUseCaseModule, purchaseStoreProvider, genericPaywallSwitchAnimUseCaseProvider, genericPaywallDefaultTrialUseCaseProvider));
      // Cached, so the creator function and the eight use cases it is given are obtained once per
      // component, on its first get.
      this.viewModelFunctionProvider = DoubleCheck.provider(ProfileViewModelFactory.create(purchaseUseCase2Provider, getUserUseCaseProvider, trackEventUseCaseProvider, getPurchaseUseCaseProvider, getProductsUseCaseProvider, extendedSubscriptionOfferProvider, restorePurchaseUseCaseProvider, paywallSettingsUseCaseProvider));
      // Must come after viewModelFunctionProvider is assigned, because mapViewModelProviders puts
      // the field's current value into the map.
      this.mapOfViewModelProvidersProvider = mapViewModelProviders(useCaseModule, paywallUseCaseModule, appComponentParam, activityParam);
      this.viewModelFactoryProvider = ViewModelFactoryBuilder.create(mapOfViewModelProvidersProvider);
      // Caching makes getViewModelFactory return the same factory object on every call for this
      // component.
      this.viewModelProviderFactoryProvider = DoubleCheck.provider(viewModelFactoryProvider);
    }

    // Maps each view model class to the function that creates it.
    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapViewModelProviders(
        UseCaseModule useCaseModule, PaywallUseCaseModule paywallUseCaseModule,
        AppComponent appComponentParam, androidx.activity.j_2 activityParam) {
      // The builder is sized for the single entry put below.
      MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> builder = MapFactory.builder(1);
      // This is the only key, so the map resolves AssistantPayWallViewModel and no other view
      // model class.
      builder.put(AssistantPayWallViewModel.class, viewModelFunctionProvider);
      return builder.build();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // The first call triggers construction through the provider chain; the wiring in the
      // constructor builds no factory yet.
      return viewModelProviderFactoryProvider.get();
    }

    /**
     * Each accessor class below has this shape: it keeps the AppComponent and, on each get,
     * returns the matching getter's result through checkNotNullFromComponent, which throws a
     * NullPointerException if that getter returns null. This one feeds BillingRepositoryFactory
     * with whatever getApplication returns at that moment.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final AppComponent appComponent;

      ApplicationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
      }
    }

    /**
     * Supplies ApiService to both billing repositories.
     */
    private static final class ShoppingDataProvider implements Provider<ApiService> {
      private final AppComponent appComponent;

      ShoppingDataProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApiService());
      }
    }

    /**
     * Supplies TrackEventUseCase through getAnalytics to seven bindings, from update-user to the
     * view-model creator; nothing is cached here, so each binding reads it separately.
     */
    private static final class UserProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      UserProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    /**
     * Supplies SdkSettings to the paid-traffic, switch-anim and default-trial use cases.
     */
    private static final class DeviceProvider implements Provider<SdkSettings> {
      private final AppComponent appComponent;

      DeviceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SdkSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataRepository());
      }
    }

    /**
     * Supplies StoryRepository; only UpdateStoryUseCaseFactory reads it.
     */
    private static final class CalendarProvider implements Provider<StoryRepository> {
      private final AppComponent appComponent;

      CalendarProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StoryRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionService());
      }
    }

    /**
     * Supplies ThemeHolder, which is used only to build the update-user use case.
     */
    private static final class ProfileProvider implements Provider<ThemeHolder> {
      private final AppComponent appComponent;

      ProfileProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ThemeHolder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPredictedCyclesService());
      }
    }

    /**
     * Supplies SyncPremiumChangedUseCase to the update-user use case.
     */
    private static final class PreferencesProvider implements Provider<SyncPremiumChangedUseCase> {
      private final AppComponent appComponent;

      PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SyncPremiumChangedUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getProfileUseCase());
      }
    }

    /**
     * Supplies DradarioHolder, also only to the update-user use case.
     */
    private static final class ConfigProvider implements Provider<DradarioHolder> {
      private final AppComponent appComponent;

      ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DradarioHolder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getProfileRepository());
      }
    }

    /**
     * Supplies SplitTestChecker to the paid-traffic and switch-anim use cases.
     */
    private static final class BillingProvider implements Provider<SplitTestChecker> {
      private final AppComponent appComponent;

      BillingProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SplitTestChecker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSettingsRepository());
      }
    }

    /**
     * Supplies GetUserUseCase to five bindings: update-profile-param, purchase, extended offer,
     * restore and the view-model creator.
     */
    private static final class GroupProvider implements Provider<GetUserUseCase> {
      private final AppComponent appComponent;

      GroupProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetUserUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase());
      }
    }

    /**
     * Supplies SetParamsTask, which only the update-profile-param use case uses.
     */
    private static final class TrackerProvider implements Provider<SetParamsTask> {
      private final AppComponent appComponent;

      TrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SetParamsTask get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRouter());
      }
    }

    /**
     * Supplies CountryCodeProvider; only the extended subscription offer binding reads it.
     */
    private static final class AnalyticsProvider implements Provider<CountryCodeProvider> {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CountryCodeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBannerSource());
      }
    }

    /**
     * Supplies PurchaseStore to the billing3 repository and to the paywall settings use case.
     */
    private static final class SessionProvider implements Provider<PurchaseStore> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPaymentRepository());
      }
    }

    /**
     * Supplies KeyValueStore to the paid-traffic, switch-anim and default-trial use cases.
     */
    private static final class SettingsProvider implements Provider<KeyValueStore> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository());
      }
    }
  }
}
