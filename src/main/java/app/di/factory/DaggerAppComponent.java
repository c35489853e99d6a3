package app.di.factory;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import analytics.params.SaveParamsAction;

import app.cycle.interactor.RemovePredictedCyclesUseCase;
import app.cycle4.SyncCycleUpdatesUseCase;
import app.cycle.interactor.UpdateAutoLengthsUseCase;

import app.di4.AppComponent;

import app.onboarding4.GetProfileUseCase;
import app.onboarding4.PremiumChangedSyncAction;
import app.profile.interactor.UpdateUserUseCase;

import app.story.StoryUpdateUseCase;

import app.elsator.ClearElsaTorUseCase;

import country.params.UpdateProductParamsUseCase;

import app.cycle3.PredictedCyclesService;

import cycle.forecast.ForecastStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import onboarding7.AppTheme;
import onboarding7.ProfileRepository;
import onboarding7.ThemeProvider;

import restriction.AddRestrictionActionUseCase;

import app.reminder.interactor.DeleteReminderUseCase;

import reminder.service.ReminderService;

import story.StoryRepository;

import app.widget.WidgetUpdater;

/**
 * Entry point for building a ViewModelComponent on top of an existing AppComponent.
 */
public final class DaggerAppComponent {
  public static ViewModelComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ViewModelComponent.Factory {
    @Override
    public ViewModelComponent create(AppComponent appComponent) {
      // Rejects a null AppComponent at once. Otherwise the failure would surface only later, when
      // a delegating provider first calls into it.
      Preconditions.checkNotNull(appComponent);
      // Each component gets its own ViewModelModule, so objects cached by DoubleCheck live per
      // component instance, not process-wide.
      return new AppComponentImpl(new ViewModelModule(), appComponent);
    }
  }

  private static final class AppComponentImpl implements ViewModelComponent {
    private final AppComponentImpl appComponentImpl = this;

    private final AppComponent appComponentParam;

    /**
     * Field names do not match the types they hold. For example, databaseProvider holds
     * ReminderService, loggerProvider holds PredictedCyclesService and configProvider holds
     * UpdateProductParamsUseCase. The fields are non-final because initialize() assigns them after
     * construction.
     */
    Provider<ReminderService> databaseProvider;

    Provider<Application> applicationProvider;

    Provider<WidgetUpdater> configHolderProvider;

    Provider<ThemeProvider> authProvider;

    Provider<TrackEventUseCase> settingsProvider;

    Provider<AddRestrictionActionUseCase> analyticsProvider;

    Provider<GetProfileUseCase> profileProvider;

    Provider<ProfileRepository> networkProvider;

    Provider<UpdateUserUseCase> serviceProvider;

    Provider<PredictedCyclesService> loggerProvider;

    Provider<DeleteReminderUseCase> storageProvider;

    Provider<RemovePredictedCyclesUseCase> useCaseProvider;

    Provider<ForecastStore> configProviderHolder;

    Provider<ClearElsaTorUseCase> modelProvider;

    Provider<SyncCycleUpdatesUseCase> clockProvider;

    Provider<UpdateAutoLengthsUseCase> schedulerProvider;

    Provider<ViewModelProvider.Factory> viewModelFactory;

    Provider<StoryRepository> preferencesProvider;

    Provider<StoryUpdateUseCase> resourceProvider;

    Provider<SaveParamsAction> dispatcherProvider;

    Provider<UpdateProductParamsUseCase> configProvider;

    Provider<PremiumChangedSyncAction> clientProvider;

    /**
     * All providers stay null until initialize() returns, so nothing in the constructor may call
     * viewModelFactory().
     */
    AppComponentImpl(ViewModelModule viewModelModuleParam, AppComponent appComponentParam) {
      this.appComponentParam = appComponentParam;
      initialize(viewModelModuleParam, appComponentParam);

    }

    private void initialize(final ViewModelModule viewModelModuleParam,
        final AppComponent appComponentParam) {
      // Plain delegating providers do no caching; every get() asks the AppComponent again.
      this.settingsProvider = new SettingsProvider(appComponentParam);
      this.profileProvider = new ProfileProvider(appComponentParam);
      this.authProvider = new AuthProvider(appComponentParam);
      this.networkProvider = new NetworkProvider(appComponentParam);
      this.preferencesProvider = new PreferencesProvider(appComponentParam);
      // DoubleCheck memoizes: the first get() builds the StoryUpdateUseCase, and later calls on
      // this component return that same instance. Concurrent first calls are synchronized, so only
      // one instance is built.
      this.resourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(viewModelModuleParam, preferencesProvider));
      this.dispatcherProvider = new DispatcherProvider(appComponentParam);
      this.configProvider = DoubleCheck.provider(ClientFactory.create(viewModelModuleParam, profileProvider, dispatcherProvider));
      this.clientProvider = new ResourceProvider(appComponentParam);
      // Because resourceProvider and configProvider are cached, SaveProfileUseCase reuses the same
      // StoryUpdateUseCase and UpdateProductParamsUseCase held by this component.
      this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(viewModelModuleParam, authProvider, networkProvider, settingsProvider, resourceProvider, configProvider, clientProvider));
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.configHolderProvider = DoubleCheck.provider(ConfigFactory.create(viewModelModuleParam, applicationProvider));
      this.databaseProvider = new DatabaseProvider(appComponentParam);
      this.storageProvider = DoubleCheck.provider(StorageFactory.create(viewModelModuleParam, databaseProvider));
      this.analyticsProvider = new AnalyticsProvider(appComponentParam);
      this.loggerProvider = new LoggerProvider(appComponentParam);
      this.useCaseProvider = DoubleCheck.provider(UseCaseFactory.create(viewModelModuleParam, loggerProvider));
      this.configProviderHolder = new ConfigProvider(appComponentParam);
      this.modelProvider = DoubleCheck.provider(ModelProviderFactory.create(viewModelModuleParam, configProviderHolder));
      // clockProvider and schedulerProvider stay uncached. The view-model factory receives
      // whatever the AppComponent returns at the moment the factory is first built.
      this.clockProvider = new ClockProvider(appComponentParam);
      this.schedulerProvider = new SchedulerProvider(appComponentParam);
      // Assigned last because it takes nine providers set above. It is cached, so
      // viewModelFactory() always returns the same factory for this component.
      this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelModuleParam, settingsProvider, profileProvider, serviceProvider, configHolderProvider, storageProvider, analyticsProvider, useCaseProvider, modelProvider, clockProvider, schedulerProvider));
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      // The first call builds the whole cached graph beneath it; later calls read the cached
      // factory.
      return viewModelFactory.get();
    }

    @Override
    public AppTheme userPreferences() {
      // Uses getThemeProvider(), a different AppComponent method from themeProvider() used by
      // AuthProvider. A null result throws here.
      return Preconditions.checkNotNullFromComponent(appComponentParam.getThemeProvider());
    }

    /**
     * Each nested provider forwards to one AppComponent getter without caching. A null from that
     * getter throws a NullPointerException through checkNotNullFromComponent.
     */
    private static final class ProfileProvider implements Provider<GetProfileUseCase> {
      private final AppComponent appComponentParam;

      ProfileProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public GetProfileUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getGetProfileUseCase());
      }
    }

    /**
     * Supplies PremiumChangedSyncAction; it is stored in the clientProvider field.
     */
    private static final class ResourceProvider implements Provider<PremiumChangedSyncAction> {
      private final AppComponent appComponentParam;

      ResourceProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public PremiumChangedSyncAction get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getPremiumChangedSyncAction());
      }
    }

    private static final class SchedulerProvider implements Provider<UpdateAutoLengthsUseCase> {
      private final AppComponent appComponentParam;

      SchedulerProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public UpdateAutoLengthsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getUpdateAutoLengthsUseCase());
      }
    }

    private static final class LoggerProvider implements Provider<PredictedCyclesService> {
      private final AppComponent appComponentParam;

      LoggerProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public PredictedCyclesService get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getPredictedCyclesService());
      }
    }

    private static final class NetworkProvider implements Provider<ProfileRepository> {
      private final AppComponent appComponentParam;

      NetworkProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ProfileRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getProfileRepository());
      }
    }

    private static final class DatabaseProvider implements Provider<ReminderService> {
      private final AppComponent appComponentParam;

      DatabaseProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ReminderService get() {
        // ReminderService is obtained through getReminderScheduler().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getReminderScheduler());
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

    private static final class AuthProvider implements Provider<ThemeProvider> {
      private final AppComponent appComponentParam;

      AuthProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ThemeProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.themeProvider());
      }
    }

    /**
     * Supplies ForecastStore and is stored in configProviderHolder. The configProvider field holds
     * something else.
     */
    private static final class ConfigProvider implements Provider<ForecastStore> {
      private final AppComponent appComponentParam;

      ConfigProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public ForecastStore get() {
        // ForecastStore is obtained through getSomeFlagUseCase().
        return Preconditions.checkNotNullFromComponent(appComponentParam.getSomeFlagUseCase());
      }
    }

    private static final class DispatcherProvider implements Provider<SaveParamsAction> {
      private final AppComponent appComponentParam;

      DispatcherProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public SaveParamsAction get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getSaveParamsAction());
      }
    }

    private static final class PreferencesProvider implements Provider<StoryRepository> {
      private final AppComponent appComponentParam;

      PreferencesProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public StoryRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getStoryRepository());
      }
    }

    private static final class AnalyticsProvider implements Provider<AddRestrictionActionUseCase> {
      private final AppComponent appComponentParam;

      AnalyticsProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public AddRestrictionActionUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getAddRestrictionActionUseCase());
      }
    }

    private static final class ClockProvider implements Provider<SyncCycleUpdatesUseCase> {
      private final AppComponent appComponentParam;

      ClockProvider(AppComponent appComponentParam) {
        this.appComponentParam = appComponentParam;
      }

      @Override
      public SyncCycleUpdatesUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponentParam.getScheduleSyncCycleUpdateUseCase());
      }
    }
  }
}
