/*
 * Assembles, for each activity, the dagger object graph behind the purchase paywall and hands out
 * one ViewModelProvider.Factory built from it. factory() returns a builder whose build()
 * null-checks its AppComponent and activity, then creates ComponentImpl, whose constructor wires
 * every binding before anything is resolved. App-wide objects are read through small providers
 * that call an AppComponent getter on each get(). Purchase use cases are built by module factories
 * and wrapped in DoubleCheck, so each is created once per component and shared by everything that
 * depends on it. The chain ends in a one-entry map from AssistantPayWallViewModel to a creation
 * function, which ViewModelMapProvider turns into the factory.
 */
package app.purchase.di2;

import analytics.TrackEventUseCase;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import app.billing.product.BillingRepository;

import app.di2.ConfigModule;
import app.di2.FinderModule;
import app.di2.ParamsModule;
import app.di2.ProcessorModule;
import app.di2.ProductModule;
import app.di2.PricesModule;
import app.di2.ProfileModule;
import app.di2.PurchaseFlowModule;
import app.di2.PurchaseModule;
import app.di2.RepositoryModule;
import app.di2.ServiceModule;
import app.di2.StoryModule;
import app.di2.StoreModule;

import app.di4.AppComponent;

import paywall.PaymentConfigProvider;

import country.params.UpdateProductParamsUseCase;

import data.network.ApiService;

import app.viewmodel4.ViewModelFactory;
import di.viewmodel.ViewModelMapProvider;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import paywall.assistant.AssistantPayWallViewModel;

import app.onboarding4.GetProfileUseCase;
import app.onboarding4.PremiumChangedSyncAction;
import app.profile.interactor.UpdateUserUseCase;

import domain.billing.AcknowledgePurchaseUseCase;
import domain.billing.GetProductDetailsUseCase;
import domain.billing.GetSubscriptionPricesUseCase;
import domain.billing.PurchaseProcessor;
import domain.billing.PurchaseUseCase;
import domain.billing.StorePurchaseFinder;

import app.story.StoryUpdateUseCase;

import story.StoryRepository;

import subscription.EntitlementRepository;
import subscription.PurchaseStore;

import analytics.params.SaveParamsAction;

import onboarding7.ProfileRepository;
import onboarding7.ThemeProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingComponent {
  /**
   * Each call returns a new builder, and each component it builds owns its own modules and cached
   * instances.
   */
  public static PurchaseViewModelFactoryProvider.Builder factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements PurchaseViewModelFactoryProvider.Builder {
    @Override
    public PurchaseViewModelFactoryProvider build(AppComponent appComponent, androidx.activity.j_2 activity) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(activity);
      return new ComponentImpl(new ServiceModule(), new PurchaseModule(), appComponent, activity);
    }
  }

  /**
   * All fields are providers assigned during construction; no object is built until a provider's
   * get() runs, which first happens when getViewModelFactory() is called.
   */
  private static final class ComponentImpl implements PurchaseViewModelFactoryProvider {
    private final ComponentImpl self = this;

    Provider<ApiService> preferences;

    Provider<Application> application;

    /**
     * Cached EntitlementRepository, shared by the purchase use case in lastCycleProvider and the
     * processor in stepProvider.
     */
    Provider<EntitlementRepository> analyticsRepositoryProvider;

    Provider<androidx.activity.j_2> activity;

    Provider<PurchaseStore> sessionProvider;

    /**
     * Cached BillingRepository built from the activity; the acknowledge, purchase, store-finder
     * and product-details bindings all receive this same instance.
     */
    Provider<BillingRepository> scopeProvider;

    Provider<TrackEventUseCase> cycleProvider;

    Provider<ThemeProvider> trackerProvider;

    Provider<ProfileRepository> analyticsProvider;

    Provider<StoryRepository> cycleStatusProvider;

    Provider<StoryUpdateUseCase> pelviTorProvider;

    Provider<GetProfileUseCase> cycleRepositoryProvider;

    Provider<SaveParamsAction> dispatcherProvider;

    Provider<UpdateProductParamsUseCase> cycleConfigProvider;

    Provider<PremiumChangedSyncAction> settingsProvider;

    /**
     * Cached UpdateUserUseCase built by ProfileModule.provideSaveProfileUseCase from six
     * providers; lastCycleProvider and stepProvider both get this same instance.
     */
    Provider<UpdateUserUseCase> selneRoProvider;

    /**
     * Cached AcknowledgePurchaseUseCase, also shared by lastCycleProvider and stepProvider.
     */
    Provider<AcknowledgePurchaseUseCase> cycleBuilderProvider;

    Provider<PurchaseUseCase> lastCycleProvider;

    Provider<StorePurchaseFinder> calendarProvider;

    Provider<GetProductDetailsUseCase> dayProvider;

    Provider<GetSubscriptionPricesUseCase> monthProvider;

    Provider<PurchaseProcessor> stepProvider;

    Provider<PaymentConfigProvider> questionProvider;

    /**
     * Cached creation function for the paywall view model, built by ViewModelFactoryProvider from
     * eight purchase-related providers.
     */
    Provider<Function1<CreationExtras, ViewModel>> viewModelProvider;

    /**
     * One-entry map read by ViewModelMapProvider; its single value comes from viewModelProvider
     * when the map is requested.
     */
    Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelFactoriesProvider;

    Provider<ViewModelFactory> mapFactoryProvider;

    /**
     * Cached, so getViewModelFactory() returns one factory per component.
     */
    Provider<ViewModelProvider.Factory> viewModelFactory;

    ComponentImpl(ServiceModule serviceModule, PurchaseModule purchaseModule, AppComponent appComponent,
        androidx.activity.j_2 activity) {

      // initializeCoreBindings must run first, because initializeViewModelBindings reads
      // viewModelFactoriesProvider, which would still be null otherwise.
      initializeCoreBindings(serviceModule, purchaseModule, appComponent, activity);
      initializeViewModelBindings(serviceModule, purchaseModule, appComponent, activity);
    }

    @SuppressWarnings("unchecked")
    private void initializeCoreBindings(ServiceModule serviceModule, PurchaseModule purchaseModule,
        AppComponent appComponent, androidx.activity.j_2 activity) {

      // The lines below follow dependency order: each factory call receives a field's current
      // value, so a provider must be assigned before any line that passes it on, or the factory
      // would hold null.
      this.application = new ApplicationProvider(appComponent);
      this.preferences = new PreferencesProvider(appComponent);
      this.analyticsRepositoryProvider = DoubleCheck.provider(RepositoryModule.provideEntitlementRepository(serviceModule, application, preferences));
      // InstanceFactory hands back this same activity object on every get().
      this.activity = InstanceFactory.create(activity);
      this.sessionProvider = new SessionProvider(appComponent);
      // this.activity is the provider field; the bare name activity in this method means the raw
      // parameter.
      this.scopeProvider = DoubleCheck.provider(ActivityDependentFactory.create(this.activity, preferences, sessionProvider));
      this.cycleProvider = new CycleProvider(appComponent);
      this.trackerProvider = new TrackerProvider(appComponent);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.cycleStatusProvider = new CycleStatusProvider(appComponent);
      this.pelviTorProvider = DoubleCheck.provider(StoryModule.provideStoryUpdateUseCase(serviceModule, cycleStatusProvider));
      this.cycleRepositoryProvider = new CycleRepositoryProvider(appComponent);
      this.dispatcherProvider = new DispatcherProvider(appComponent);
      this.cycleConfigProvider = DoubleCheck.provider(ParamsModule.provideUpdateProductParamsUseCase(serviceModule, cycleRepositoryProvider, dispatcherProvider));
      this.settingsProvider = new SettingsProvider(appComponent);
      // Combines the theme provider, profile repository, event tracking, the cached story and
      // params use cases, and the premium-sync action.
      this.selneRoProvider = DoubleCheck.provider(ProfileModule.provideSaveProfileUseCase(serviceModule, trackerProvider, analyticsProvider, cycleProvider, pelviTorProvider, cycleConfigProvider, settingsProvider));
      this.cycleBuilderProvider = DoubleCheck.provider(StoreModule.provideAcknowledgePurchaseUseCase(serviceModule, scopeProvider));
      this.lastCycleProvider = DoubleCheck.provider(PurchaseFlowModule.providePurchaseUseCase(serviceModule, analyticsRepositoryProvider, scopeProvider, cycleProvider, selneRoProvider, cycleBuilderProvider));
      this.calendarProvider = DoubleCheck.provider(FinderModule.provideStorePurchaseFinder(serviceModule, scopeProvider));
      this.dayProvider = DoubleCheck.provider(ProductModule.provideGetProductDetails(serviceModule, scopeProvider));
      // monthProvider and questionProvider are built with purchaseModule; every other module
      // factory call here passes serviceModule.
      this.monthProvider = DoubleCheck.provider(PricesModule.provideGetSubscriptionPrices(purchaseModule, cycleRepositoryProvider));
      this.stepProvider = DoubleCheck.provider(ProcessorModule.providePurchaseProcessor(serviceModule, analyticsRepositoryProvider, cycleProvider, selneRoProvider, cycleBuilderProvider));
      this.questionProvider = DoubleCheck.provider(ConfigModule.providePaymentConfigProvider(purchaseModule, sessionProvider));
      // Gathers the eight bindings the paywall view model needs; caching means the map always
      // yields the same creation function.
      this.viewModelProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(lastCycleProvider, cycleRepositoryProvider, cycleProvider, calendarProvider, dayProvider, monthProvider, stepProvider, questionProvider));
      // Must come after the line above, since buildViewModelMap reads viewModelProvider at the
      // moment it is called.
      this.viewModelFactoriesProvider = buildViewModelMap(serviceModule, purchaseModule, appComponent, activity);
    }

    @SuppressWarnings("unchecked")
    private void initializeViewModelBindings(ServiceModule serviceModule, PurchaseModule purchaseModule,
        AppComponent appComponent, androidx.activity.j_2 activity) {

      // ViewModelMapProvider builds a ViewModelFactory over the one-entry map; DoubleCheck then
      // caches that factory.
      this.mapFactoryProvider = ViewModelMapProvider.create(viewModelFactoriesProvider);
      this.viewModelFactory = DoubleCheck.provider(mapFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return viewModelFactory.get();
    }

    @SuppressWarnings("unchecked")
    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> buildViewModelMap(
        ServiceModule serviceModule, PurchaseModule purchaseModule, AppComponent appComponent,
        androidx.activity.j_2 activity) {

      // Capacity 1 matches the single entry. The key is the view model class the factory is asked
      // for, and the value is the cached creation function.
      MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> builder = MapFactory.builder(1);
      builder.put(AssistantPayWallViewModel.class, viewModelProvider);
      return builder.build();
    }

    /**
     * Each nested provider below calls one AppComponent getter on every get(), with no caching
     * here, and checkNotNullFromComponent throws if that getter returns null. The names do not
     * match the types: CycleProvider yields TrackEventUseCase, TrackerProvider ThemeProvider,
     * AnalyticsProvider ProfileRepository, CycleStatusProvider StoryRepository,
     * CycleRepositoryProvider GetProfileUseCase, DispatcherProvider SaveParamsAction and
     * SettingsProvider PremiumChangedSyncAction.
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

    private static final class PreferencesProvider implements Provider<ApiService> {
      private final AppComponent appComponent;

      PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApiService());
      }
    }

    private static final class SessionProvider implements Provider<PurchaseStore> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseStore());
      }
    }

    private static final class CycleProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      CycleProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase());
      }
    }

    private static final class TrackerProvider implements Provider<ThemeProvider> {
      private final AppComponent appComponent;

      TrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ThemeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider());
      }
    }

    private static final class AnalyticsProvider implements Provider<ProfileRepository> {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getProfileRepository());
      }
    }

    private static final class CycleStatusProvider implements Provider<StoryRepository> {
      private final AppComponent appComponent;

      CycleStatusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StoryRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStoryRepository());
      }
    }

    private static final class CycleRepositoryProvider implements Provider<GetProfileUseCase> {
      private final AppComponent appComponent;

      CycleRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetProfileUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGetProfileUseCase());
      }
    }

    private static final class DispatcherProvider implements Provider<SaveParamsAction> {
      private final AppComponent appComponent;

      DispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveParamsAction get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSaveParamsAction());
      }
    }

    private static final class SettingsProvider implements Provider<PremiumChangedSyncAction> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PremiumChangedSyncAction get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPremiumChangedSyncAction());
      }
    }
  }
}
