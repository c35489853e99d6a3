/*
 * Produces the ViewModelProvider.Factory, the last object in the graph that DaggerAppComponent
 * wires. It keeps ten dependency providers, resolves them all on each get() in field order, and
 * passes the values to ViewModelModule.provideViewModelFactory. Building one factory can therefore
 * trigger construction of the memoized use cases behind those providers. create() is the only way
 * to get an instance, and provideViewModelFactory() runs the same module call on values already
 * resolved.
 */
package app.di.factory;

import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import app.cycle4.ClearPredictedCyclesUseCase;
import app.cycle4.SyncCycleUpdatesUseCase;
import app.cycle.interactor.UpdateAutoLengthsUseCase;

import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import app.elsator.ClearForecastUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import restriction.AddRestrictionActionUseCase;

import app.reminder.interactor.DeleteReminderUseCase;

import app.widget.WidgetUpdater;

/**
 * Builds the ViewModelProvider.Factory from ten dependencies. Field names do not describe what
 * they hold: sourceProvider holds TrackEventUseCase, networkProvider holds WidgetUpdater and
 * clockProvider holds SyncCycleUpdatesUseCase. Wire them by type.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModule module;

  /**
   * This is analytics.TrackEventUseCase, not the app.content2 type that ServiceFactory takes.
   */
  private final Provider<TrackEventUseCase> sourceProvider;

  private final Provider<GetProfileUseCase> profileProvider;

  /**
   * DaggerAppComponent passes the same memoized provider to SchedulerProvider, so both paths see
   * one UpdateUserUseCase.
   */
  private final Provider<UpdateUserUseCase> serviceProvider;

  private final Provider<WidgetUpdater> networkProvider;

  private final Provider<DeleteReminderUseCase> storageProvider;

  /**
   * In DaggerAppComponent this is read from the parent's getSocialService().
   */
  private final Provider<AddRestrictionActionUseCase> analyticsProvider;

  private final Provider<ClearPredictedCyclesUseCase> useCaseProvider;

  /**
   * Built by ModelProviderFactory over a ForecastStore and memoized in DaggerAppComponent.
   */
  private final Provider<ClearForecastUseCase> modelProvider;

  private final Provider<SyncCycleUpdatesUseCase> clockProvider;

  /**
   * Unlike most inputs here, its source in DaggerAppComponent builds a new
   * UpdateAutoLengthsUseCase on every get().
   */
  private final Provider<UpdateAutoLengthsUseCase> schedulerProvider;

  private ViewModelFactoryProvider(ViewModelModule module,
      Provider<TrackEventUseCase> sourceProvider, Provider<GetProfileUseCase> profileProvider,
      Provider<UpdateUserUseCase> serviceProvider, Provider<WidgetUpdater> networkProvider,
      Provider<DeleteReminderUseCase> storageProvider,
      Provider<AddRestrictionActionUseCase> analyticsProvider,
      Provider<ClearPredictedCyclesUseCase> useCaseProvider,
      Provider<ClearForecastUseCase> modelProvider,
      Provider<SyncCycleUpdatesUseCase> clockProvider,
      Provider<UpdateAutoLengthsUseCase> schedulerProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.profileProvider = profileProvider;
    this.serviceProvider = serviceProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
    this.modelProvider = modelProvider;
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // Resolution follows the argument order. serviceProvider runs before schedulerProvider, so if
    // UpdateUserUseCase is first built here, the scheduler path then reuses the cached instance. A
    // throwing dependency aborts the call before the module runs.
    return provideViewModelFactory(module, sourceProvider.get(), profileProvider.get(), serviceProvider.get(), networkProvider.get(), storageProvider.get(), analyticsProvider.get(), useCaseProvider.get(), modelProvider.get(), clockProvider.get(), schedulerProvider.get());
  }

  /**
   * Arguments must follow this order. The ten Provider types are all distinct, so a misordered
   * call does not type-check.
   */
  public static ViewModelFactoryProvider create(ViewModelModule module,
      Provider<TrackEventUseCase> sourceProvider, Provider<GetProfileUseCase> profileProvider,
      Provider<UpdateUserUseCase> serviceProvider, Provider<WidgetUpdater> networkProvider,
      Provider<DeleteReminderUseCase> storageProvider,
      Provider<AddRestrictionActionUseCase> analyticsProvider,
      Provider<ClearPredictedCyclesUseCase> useCaseProvider,
      Provider<ClearForecastUseCase> modelProvider,
      Provider<SyncCycleUpdatesUseCase> clockProvider,
      Provider<UpdateAutoLengthsUseCase> schedulerProvider) {
    return new ViewModelFactoryProvider(module, sourceProvider, profileProvider, serviceProvider, networkProvider, storageProvider, analyticsProvider, useCaseProvider, modelProvider, clockProvider, schedulerProvider);
  }

  /**
   * Parameter names give each value's role in the module. saveProfileUseCase is the
   * UpdateUserUseCase, updateReminderDateUseCase the DeleteReminderUseCase, and
   * removePredictedCyclesUseCase the ClearPredictedCyclesUseCase.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(ViewModelModule instance,
      TrackEventUseCase trackEventUseCase, GetProfileUseCase getProfileUseCase,
      UpdateUserUseCase saveProfileUseCase, WidgetUpdater widgetUpdateManager,
      DeleteReminderUseCase updateReminderDateUseCase,
      AddRestrictionActionUseCase addRestrictionActionUseCase,
      ClearPredictedCyclesUseCase removePredictedCyclesUseCase,
      ClearForecastUseCase clearForecastUseCase,
      SyncCycleUpdatesUseCase scheduleSyncCycleUpdateUseCase,
      UpdateAutoLengthsUseCase updateAutoLengthsUseCase) {
    // A null factory from the module throws a NullPointerException here, so getViewModelFactory()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(trackEventUseCase, getProfileUseCase, saveProfileUseCase, widgetUpdateManager, updateReminderDateUseCase, addRestrictionActionUseCase, removePredictedCyclesUseCase, clearForecastUseCase, scheduleSyncCycleUpdateUseCase, updateAutoLengthsUseCase));
  }
}
