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

import yh0.c_2;
import yh0.e_2;
import yh0.g_2;
import yh0.i_2;
import yh0.j_2;

public final class OnboardingComponent {
  /**
   * Each call returns a new builder instance.
   */
  public static PurchaseViewModelFactoryProvider.Builder factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements PurchaseViewModelFactoryProvider.Builder {
    @Override
    public PurchaseViewModelFactoryProvider build(AppComponent appComponent, androidx.activity.j_2 activity) {
      i_2.b(appComponent);
      i_2.b(activity);
      // Each build creates a fresh ServiceModule and PurchaseModule, so two components never share
      // module instances.
      return new ComponentImpl(new ServiceModule(), new PurchaseModule(), appComponent, activity);
    }
  }

  /**
   * One graph per build call, tied to the activity passed there.
   */
  private static final class ComponentImpl implements PurchaseViewModelFactoryProvider {
    private final ComponentImpl self = this;

    j_2<ApiService> preferences;

    j_2<Application> application;

    j_2<EntitlementRepository> analyticsRepositoryProvider;

    j_2<androidx.activity.j_2> activity;

    j_2<PurchaseStore> sessionProvider;

    j_2<BillingRepository> scopeProvider;

    j_2<TrackEventUseCase> cycleProvider;

    j_2<ThemeProvider> trackerProvider;

    j_2<ProfileRepository> analyticsProvider;

    j_2<StoryRepository> cycleStatusProvider;

    j_2<StoryUpdateUseCase> pelviTorProvider;

    j_2<GetProfileUseCase> cycleRepositoryProvider;

    j_2<SaveParamsAction> dispatcherProvider;

    j_2<UpdateProductParamsUseCase> cycleConfigProvider;

    j_2<PremiumChangedSyncAction> settingsProvider;

    j_2<UpdateUserUseCase> selneRoProvider;

    j_2<AcknowledgePurchaseUseCase> cycleBuilderProvider;

    j_2<PurchaseUseCase> lastCycleProvider;

    j_2<StorePurchaseFinder> calendarProvider;

    j_2<GetProductDetailsUseCase> dayProvider;

    j_2<GetSubscriptionPricesUseCase> monthProvider;

    j_2<PurchaseProcessor> stepProvider;

    j_2<PaymentConfigProvider> questionProvider;

    j_2<Function1<CreationExtras, ViewModel>> viewModelProvider;

    j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelFactoriesProvider;

    j_2<ViewModelFactory> mapFactoryProvider;

    j_2<ViewModelProvider.Factory> viewModelFactory;

    ComponentImpl(ServiceModule serviceModule, PurchaseModule purchaseModule, AppComponent appComponent,
        androidx.activity.j_2 activity) {

      // Core bindings must run first: initializeViewModelBindings reads
      // viewModelFactoriesProvider, which stays null until initializeCoreBindings sets it.
      initializeCoreBindings(serviceModule, purchaseModule, appComponent, activity);
      initializeViewModelBindings(serviceModule, purchaseModule, appComponent, activity);
    }

    @SuppressWarnings("unchecked")
    private void initializeCoreBindings(ServiceModule serviceModule, PurchaseModule purchaseModule,
        AppComponent appComponent, androidx.activity.j_2 activity) {

      // Order matters: each factory receives a field's current value, so a provider must be
      // assigned above any line that passes it on.
      this.application = new ApplicationProvider(appComponent);
      this.preferences = new PreferencesProvider(appComponent);
      this.analyticsRepositoryProvider = c_2.c(RepositoryModule.provideEntitlementRepository(serviceModule, application, preferences));
      // From here on, this.activity is the provider, while the activity parameter is the raw
      // object. Only the provider goes to ActivityDependentFactory.
      this.activity = e_2.a(activity);
      this.sessionProvider = new SessionProvider(appComponent);
      this.scopeProvider = c_2.c(ActivityDependentFactory.create(this.activity, preferences, sessionProvider));
      this.cycleProvider = new CycleProvider(appComponent);
      this.trackerProvider = new TrackerProvider(appComponent);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.cycleStatusProvider = new CycleStatusProvider(appComponent);
      this.pelviTorProvider = c_2.c(StoryModule.provideStoryUpdateUseCase(serviceModule, cycleStatusProvider));
      this.cycleRepositoryProvider = new CycleRepositoryProvider(appComponent);
      this.dispatcherProvider = new DispatcherProvider(appComponent);
      this.cycleConfigProvider = c_2.c(ParamsModule.provideUpdateProductParamsUseCase(serviceModule, cycleRepositoryProvider, dispatcherProvider));
      this.settingsProvider = new SettingsProvider(appComponent);
      // cycleProvider, holding TrackEventUseCase, feeds SaveProfileUseCase here and
      // PurchaseUseCase and PurchaseProcessor below.
      this.selneRoProvider = c_2.c(ProfileModule.provideSaveProfileUseCase(serviceModule, trackerProvider, analyticsProvider, cycleProvider, pelviTorProvider, cycleConfigProvider, settingsProvider));
      this.cycleBuilderProvider = c_2.c(StoreModule.provideAcknowledgePurchaseUseCase(serviceModule, scopeProvider));
      this.lastCycleProvider = c_2.c(PurchaseFlowModule.providePurchaseUseCase(serviceModule, analyticsRepositoryProvider, scopeProvider, cycleProvider, selneRoProvider, cycleBuilderProvider));
      this.calendarProvider = c_2.c(FinderModule.provideStorePurchaseFinder(serviceModule, scopeProvider));
      this.dayProvider = c_2.c(ProductModule.provideGetProductDetails(serviceModule, scopeProvider));
      // Only monthProvider and questionProvider use purchaseModule; every other module call here
      // uses serviceModule.
      this.monthProvider = c_2.c(PricesModule.provideGetSubscriptionPrices(purchaseModule, cycleRepositoryProvider));
      this.stepProvider = c_2.c(ProcessorModule.providePurchaseProcessor(serviceModule, analyticsRepositoryProvider, cycleProvider, selneRoProvider, cycleBuilderProvider));
      this.questionProvider = c_2.c(ConfigModule.providePaymentConfigProvider(purchaseModule, sessionProvider));
      this.viewModelProvider = c_2.c(ViewModelFactoryProvider.create(lastCycleProvider, cycleRepositoryProvider, cycleProvider, calendarProvider, dayProvider, monthProvider, stepProvider, questionProvider));
      // Must follow the viewModelProvider assignment, because buildViewModelMap reads that field.
      this.viewModelFactoriesProvider = buildViewModelMap(serviceModule, purchaseModule, appComponent, activity);
    }

    @SuppressWarnings("unchecked")
    private void initializeViewModelBindings(ServiceModule serviceModule, PurchaseModule purchaseModule,
        AppComponent appComponent, androidx.activity.j_2 activity) {

      this.mapFactoryProvider = ViewModelMapProvider.create(viewModelFactoriesProvider);
      this.viewModelFactory = c_2.c(mapFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return viewModelFactory.get();
    }

    @SuppressWarnings("unchecked")
    g_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> buildViewModelMap(
        ServiceModule serviceModule, PurchaseModule purchaseModule, AppComponent appComponent,
        androidx.activity.j_2 activity) {

      g_2.b_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> builder = g_2.b(1);
      // AssistantPayWallViewModel is the sole key; its class maps to the creator held in
      // viewModelProvider.
      builder.d(AssistantPayWallViewModel.class, viewModelProvider);
      return builder.b();
    }

    /**
     * The nested providers keep only the AppComponent and read from it again on every get().
     */
    private static final class ApplicationProvider implements j_2<Application> {
      private final AppComponent appComponent;

      ApplicationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Application get() {
        return i_2.e(appComponent.getApplication());
      }
    }

    private static final class PreferencesProvider implements j_2<ApiService> {
      private final AppComponent appComponent;

      PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ApiService get() {
        return i_2.e(appComponent.getApiService());
      }
    }

    private static final class SessionProvider implements j_2<PurchaseStore> {
      private final AppComponent appComponent;

      SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseStore get() {
        return i_2.e(appComponent.getPurchaseStore());
      }
    }

    private static final class CycleProvider implements j_2<TrackEventUseCase> {
      private final AppComponent appComponent;

      CycleProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return i_2.e(appComponent.getTrackEventUseCase());
      }
    }

    private static final class TrackerProvider implements j_2<ThemeProvider> {
      private final AppComponent appComponent;

      TrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ThemeProvider get() {
        return i_2.e(appComponent.getThemeProvider());
      }
    }

    private static final class AnalyticsProvider implements j_2<ProfileRepository> {
      private final AppComponent appComponent;

      AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ProfileRepository get() {
        return i_2.e(appComponent.getProfileRepository());
      }
    }

    private static final class CycleStatusProvider implements j_2<StoryRepository> {
      private final AppComponent appComponent;

      CycleStatusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StoryRepository get() {
        return i_2.e(appComponent.getStoryRepository());
      }
    }

    private static final class CycleRepositoryProvider implements j_2<GetProfileUseCase> {
      private final AppComponent appComponent;

      CycleRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetProfileUseCase get() {
        return i_2.e(appComponent.getGetProfileUseCase());
      }
    }

    private static final class DispatcherProvider implements j_2<SaveParamsAction> {
      private final AppComponent appComponent;

      DispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SaveParamsAction get() {
        return i_2.e(appComponent.getSaveParamsAction());
      }
    }

    private static final class SettingsProvider implements j_2<PremiumChangedSyncAction> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PremiumChangedSyncAction get() {
        return i_2.e(appComponent.getPremiumChangedSyncAction());
      }
    }
  }
}
