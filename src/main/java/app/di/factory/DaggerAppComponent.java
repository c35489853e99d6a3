/*
 * Builds a ViewModelComponent on top of a parent AppComponent and wires the object graph that ends
 * in a ViewModelProvider.Factory. factory() returns a stateless Factory whose create() makes one
 * AppComponentImpl. Its constructor calls initialize(), which assigns every provider field in
 * dependency order. Small nested Provider classes bridge to the parent's getters, and each
 * module-built object is wrapped in DoubleCheck so it is created at most once per component.
 * Nothing is resolved until getViewModelFactory() or getUserPreferences() is called.
 */
package app.di.factory;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import analytics.SetParamsTask;

import app.cycle4.ClearPredictedCyclesUseCase;
import app.cycle4.SyncCycleUpdatesUseCase;
import app.cycle.interactor.UpdateAutoLengthsUseCase;

import app.di2.AppComponent;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import app.profile.interactor.SyncPremiumChangedUseCase;
import app.profile.interactor.UpdateUserUseCase;

import app.story.UpdateStoryUseCase;

import app.elsator.ClearForecastUseCase;

import app.params3.UpdateProfileParamUseCase;

import app.cycle3.PredictedCyclesService;

import cycle.forecast.ForecastStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import onboarding7.AppTheme;
import app.dradario.DradarioHolder;
import app.dradario.ThemeHolder;

import restriction.AddRestrictionActionUseCase;

import app.reminder.interactor.DeleteReminderUseCase;

import app.meta.ChangeListener;

import app.billing.StoryRepository;

import app.widget.WidgetUpdater;

public final class DaggerAppComponent {
  /**
   * Each call returns a new Factory, but Factory holds no state, so callers may keep one or call
   * again.
   */
  public static ViewModelComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ViewModelComponent.Factory {
    @Override
    public ViewModelComponent create(AppComponent appComponent) {
      // A null parent fails here at creation time, not later inside some provider's get().
      Preconditions.checkNotNull(appComponent);
      // Each component gets its own ViewModelModule, and every module-backed factory in this
      // component shares that single instance.
      return new AppComponentImpl(new ViewModelModule(), appComponent);
    }
  }

  private static final class AppComponentImpl implements ViewModelComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Read by getUserPreferences(). initialize() hands its own parameter, which is the same
     * object, to the nested providers.
     */
    private final AppComponent appComponentParam;

    /**
     * Field names do not match the types they hold. For example, databaseProvider holds
     * ChangeListener, loggerProvider holds PredictedCyclesService and configProvider holds
     * UpdateProfileParamUseCase. The fields are non-final because initialize() assigns them after
     * construction.
     */
    Provider<ChangeListener> databaseProvider;

    Provider<Application> applicationProvider;

    Provider<WidgetUpdater> configHolderProvider;

    Provider<ThemeHolder> authProvider;

    Provider<TrackEventUseCase> settingsProvider;

    Provider<AddRestrictionActionUseCase> analyticsProvider;

    Provider<GetProfileUseCase> profileProvider;

    /**
     * DradarioHolder read from the parent's getProfileRepository(). Only ServiceFactory consumes
     * it.
     */
    Provider<DradarioHolder> networkProvider;

    Provider<UpdateUserUseCase> serviceProvider;

    /**
     * Read from the parent's getCyclePredictor(). Only UseCaseFactory consumes it.
     */
    Provider<PredictedCyclesService> loggerProvider;

    /**
     * This is the app.content2 TrackEventUseCase, a different type from settingsProvider's
     * analytics.TrackEventUseCase. ServiceFactory takes this one, and ViewModelFactoryProvider
     * takes the other.
     */
    Provider<app.content2.TrackEventUseCase> eventProvider;

    /**
     * GetUserUseCase comes from the parent's getDayUseCase(). Only ClientFactory consumes it.
     */
    Provider<GetUserUseCase> userProvider;

    Provider<DeleteReminderUseCase> storageProvider;

    Provider<ClearPredictedCyclesUseCase> useCaseProvider;

    /**
     * ForecastStore read from getForecastStore() through ConfigProvider. It is the input to
     * ModelProviderFactory.
     */
    Provider<ForecastStore> configProviderHolder;

    Provider<ClearForecastUseCase> modelProvider;

    Provider<SyncCycleUpdatesUseCase> clockProvider;

    Provider<UpdateAutoLengthsUseCase> schedulerProvider;

    /**
     * The end of the graph. Because it is memoized, getViewModelFactory() returns the same factory
     * on every call.
     */
    Provider<ViewModelProvider.Factory> viewModelFactory;

    Provider<StoryRepository> preferencesProvider;

    Provider<UpdateStoryUseCase> resourceProvider;

    /**
     * SetParamsTask read from the parent's getRouter(). It feeds ClientFactory.
     */
    Provider<SetParamsTask> dispatcherProvider;

    Provider<UpdateProfileParamUseCase> configProvider;

    Provider<SyncPremiumChangedUseCase> clientProvider;

    /**
     * Construction only stores the parent and wires providers; no dependency is resolved yet. A
     * failing parent getter therefore surfaces only on the first get() that needs it.
     */
    AppComponentImpl(ViewModelModule viewModelModuleParam, AppComponent appComponentParam) {
      this.appComponentParam = appComponentParam;
      initialize(viewModelModuleParam, appComponentParam);

    }

    private void initialize(final ViewModelModule viewModelModuleParam,
        final AppComponent appComponentParam) {
      // Plain bridges to the parent are unwrapped. Each of their get() calls asks the AppComponent
      // again, so any caching of those values belongs to the parent.
      this.settingsProvider = new SettingsProvider(appComponentParam);
      this.profileProvider = new ProfileProvider(appComponentParam);
      this.authProvider = new AuthProvider(appComponentParam);
      this.networkProvider = new NetworkProvider(appComponentParam);
      this.preferencesProvider = new PreferencesProvider(appComponentParam);
      this.eventProvider = new EventProvider(appComponentParam);
      this.userProvider = new UserProvider(appComponentParam);
      // DoubleCheck memoizes: the first get() builds the UpdateStoryUseCase, and later calls on
      // this component return that same instance. Concurrent first calls are synchronized, so only
      // one instance is built.
      this.resourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(viewModelModuleParam, preferencesProvider));
      // This must come before the next line. ClientFactory.create() copies the field's current
      // value, and the field would still be null if this assignment moved below it, failing only
      // at get().
      this.dispatcherProvider = new DispatcherProvider(appComponentParam);
      this.configProvider = DoubleCheck.provider(ClientFactory.create(viewModelModuleParam, userProvider, dispatcherProvider));
      this.clientProvider = new ResourceProvider(appComponentParam);
      // Because resourceProvider and configProvider are cached, SaveProfileUseCase reuses the same
      // UpdateStoryUseCase and UpdateProfileParamUseCase held by this component.
      this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(viewModelModuleParam, authProvider, networkProvider, eventProvider, resourceProvider, configProvider, clientProvider));
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      // Memoized, so one WidgetUpdater is built per component, using the Application from
      // ApplicationProvider.
      this.configHolderProvider = DoubleCheck.provider(ConfigFactory.create(viewModelModuleParam, applicationProvider));
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      // Memoized over an unwrapped ChangeListener bridge, keeping one DeleteReminderUseCase per
      // component.
      this.storageProvider = DoubleCheck.provider(StorageFactory.create(viewModelModuleParam, databaseProvider));
      this.analyticsProvider = new AnalyticsProvider(appComponentParam);
      this.loggerProvider = new LoggerProvider(appComponentParam);
      // UseCaseFactory here and ModelProviderFactory two lines below follow the same pattern: a
      // DoubleCheck over a factory fed by a direct bridge to the parent.
      this.useCaseProvider = DoubleCheck.provider(UseCaseFactory.create(viewModelModuleParam, loggerProvider));
      this.configProviderHolder = new ConfigProvider(appComponentParam);
      this.modelProvider = DoubleCheck.provider(ModelProviderFactory.create(viewModelModuleParam, configProviderHolder));
      this.clockProvider = new ClockProvider(appComponentParam);
      // SchedulerProvider gets the memoized serviceProvider, so its UpdateAutoLengthsUseCase
      // shares the component's UpdateUserUseCase. SchedulerProvider itself is not wrapped, so each
      // of its get() calls builds a new UpdateAutoLengthsUseCase.
      this.schedulerProvider = new SchedulerProvider(appComponentParam, serviceProvider);
      // Assigned last because it consumes ten providers set above. DoubleCheck resolves those
      // inputs on the first getViewModelFactory() and reuses the result after that.
      this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelModuleParam, settingsProvider, profileProvider, serviceProvider, configHolderProvider, storageProvider, analyticsProvider, useCaseProvider, modelProvider, clockProvider, schedulerProvider));
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // On the first call, any parent getter that returns null, or any module method that does,
      // throws from here.
      return viewModelFactory.get();
    }

    @Override
    public AppTheme getUserPreferences() {
      // Uses getThemeProvider(), which yields the AppTheme; AuthProvider uses getPredictedCyclesService(). A
      // null result throws here.
      return Preconditions.checkNotNullFromComponent(appComponentParam.getThemeProvider());
    }

    private static final class ProfileProvider implements Provider<GetProfileUseCase> {
      private final AppComponent appComponentParam;

      ProfileProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public GetProfileUseCase get() {
        // The parent getter is named getGetProfileUseCase(). A null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponentParam.getGetProfileUseCase());
      }
    }

    /**
     * Supplies SyncPremiumChangedUseCase; it is stored in the clientProvider field.
     */
    private static final class ResourceProvider implements Provider<SyncPremiumChangedUseCase> {
      private final AppComponent appComponentParam;

      ResourceProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public SyncPremiumChangedUseCase get() {
        // The parent's getProfileUseCase() supplies SyncPremiumChangedUseCase. It is unrelated to
        // ProfileProvider's getGetProfileUseCase().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getProfileUseCase());
      }
    }

    private static final class EventProvider implements Provider<app.content2.TrackEventUseCase> {
      private final AppComponent appComponentParam;

      EventProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public app.content2.TrackEventUseCase get() {
        // getAnalytics() supplies the app.content2 TrackEventUseCase, not the analytics one that
        // SettingsProvider returns.
        return Preconditions.checkNotNullFromComponent(appComponentParam.getAnalytics());
      }
    }

    private static final class UserProvider implements Provider<GetUserUseCase> {
      private final AppComponent appComponentParam;

      UserProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public GetUserUseCase get() {
        // GetUserUseCase is read from the parent's getDayUseCase().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getDayUseCase());
      }
    }

    private static final class SchedulerProvider implements Provider<UpdateAutoLengthsUseCase> {
      private final AppComponent appComponentParam;

      private final Provider<UpdateUserUseCase> serviceProvider;

      SchedulerProvider(AppComponent appComponentParam, Provider<UpdateUserUseCase> serviceProvider) {
        this.appComponentParam = appComponentParam;
        this.serviceProvider = serviceProvider;
      }

      @Override
      public UpdateAutoLengthsUseCase get() {
        // This is the only nested provider that calls a constructor instead of returning a parent
        // value. It combines three parent getters with the memoized UpdateUserUseCase.
        // getTrackEventUseCase() is the same getter that SettingsProvider uses.
        return new UpdateAutoLengthsUseCase(appComponentParam.getOnboardingProfileRepository(), appComponentParam.getCycleRepository(), serviceProvider.get(), appComponentParam.getTrackEventUseCase());
      }
    }

    private static final class LoggerProvider implements Provider<PredictedCyclesService> {
      private final AppComponent appComponentParam;

      LoggerProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public PredictedCyclesService get() {
        // PredictedCyclesService is read from getCyclePredictor().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getCyclePredictor());
      }
    }

    private static final class NetworkProvider implements Provider<DradarioHolder> {
      private final AppComponent appComponentParam;

      NetworkProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public DradarioHolder get() {
        // DradarioHolder is read from the parent's getProfileRepository().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getProfileRepository());
      }
    }

    private static final class DatabaseProvider implements Provider<ChangeListener> {
      private final AppComponent appComponentParam;

      DatabaseProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ChangeListener get() {
        // ChangeListener is obtained through getArticleService().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getArticleService());
      }
    }

    private static final class ApplicationProvider implements Provider<Application> {
      private final AppComponent appComponentParam;

      ApplicationProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getApplication());
      }
    }

    private static final class SettingsProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponentParam;

      SettingsProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getTrackEventUseCase());
      }
    }

    private static final class AuthProvider implements Provider<ThemeHolder> {
      private final AppComponent appComponentParam;

      AuthProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ThemeHolder get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getPredictedCyclesService());
      }
    }

    private static final class ConfigProvider implements Provider<ForecastStore> {
      private final AppComponent appComponentParam;

      ConfigProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ForecastStore get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getForecastStore());
      }
    }

    private static final class DispatcherProvider implements Provider<SetParamsTask> {
      private final AppComponent appComponentParam;

      DispatcherProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public SetParamsTask get() {
        // SetParamsTask is read from the parent's getRouter().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getRouter());
      }
    }

    private static final class PreferencesProvider implements Provider<StoryRepository> {
      private final AppComponent appComponentParam;

      PreferencesProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public StoryRepository get() {
        // StoryRepository is read from getSubscriptionService(), and RemoteSourceFactory builds on
        // it.
        return Preconditions.checkNotNullFromComponent(appComponentParam.getSubscriptionService());
      }
    }

    private static final class AnalyticsProvider implements Provider<AddRestrictionActionUseCase> {
      private final AppComponent appComponentParam;

      AnalyticsProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public AddRestrictionActionUseCase get() {
        // AddRestrictionActionUseCase is read from the parent's getSocialService().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getSocialService());
      }
    }

    private static final class ClockProvider implements Provider<SyncCycleUpdatesUseCase> {
      private final AppComponent appComponentParam;

      ClockProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public SyncCycleUpdatesUseCase get() {
        // As an unwrapped bridge, this hands the parent's result straight to
        // ViewModelFactoryProvider on each call.
        return Preconditions.checkNotNullFromComponent(appComponentParam.getScheduleSyncCycleUpdateUseCase());
      }
    }
  }
}
