/*
 * Builds the daily-tasks dependency graph on top of a parent app.di4.AppComponent and exposes one
 * ViewModelProvider.Factory whose map holds a single entry, the creator for
 * DailyTasksCardViewModel. builder returns a builder whose create checks the parent and constructs
 * AppComponentImpl, which wires every provider once in initialize. Leaf values (Storage, both
 * DAOs, the Application, GetProfileUseCase, TrackEventUseCase) are fetched from the parent on
 * every request. The use cases, label map, creator function and final factory are wrapped in
 * DoubleCheck, so each is built once per component instance and shared by everything that depends
 * on it.
 */
package app.dailytasks;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import dailytask.interactor.CatchUpTaskInstancesUseCase;
import dailytask.interactor.DriftConceptionPlanTaskUseCase;
import dailytask.interactor.GenerateTaskInstancesUseCase;
import dailytask.interactor.GetDailyTasksStartDateUseCase;
import dailytask.interactor.GetDayTasksUseCase;
import dailytask.interactor.PruneTaskInstancesUseCase;
import dailytask.interactor.SeedDefaultTaskSeriesUseCase;

import dailytasks.model.DailyTaskType;
import dailytasks.model.TaskInstanceDao;
import dailytasks.model.TaskSeriesDao;

import dailytasks2.DailyTasksCardViewModel;

import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;

import kotlin.jvm.functions.Function1;

import app.onboarding4.GetProfileUseCase;

import onboarding7.AppTheme;

import androidx.lifecycle.viewmodel.CreationExtras;

import storage.Storage;

import dagger.internal.Preconditions;
import dagger.internal.MapFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import java.util.Map;

public final class DaggerDailyTasksViewModelComponent {
  public static DailyTasksViewModelComponent.DailyTasksViewModelComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private static final class AppComponentBuilder implements DailyTasksViewModelComponent.DailyTasksViewModelComponentBuilder {
    @Override
    public DailyTasksViewModelComponent create(
        app.di4.AppComponent appComponent) {
      // Fails fast with a NullPointerException here rather than later inside a provider's get,
      // where the parent is first dereferenced.
      Preconditions.checkNotNull(appComponent);
      return new AppComponentImpl(appComponent);
    }
  }

  private static final class AppComponentImpl implements DailyTasksViewModelComponent {
    Provider<ViewModelFactory> assistedFactoryProvider;

    Provider<Storage> settingsProvider;

    Provider<TaskSeriesDao> networkProvider;

    Provider<TaskInstanceDao> storageProvider;

    Provider<GenerateTaskInstancesUseCase> repositoryProvider;

    Provider<SeedDefaultTaskSeriesUseCase> useCaseProvider;

    Provider<DriftConceptionPlanTaskUseCase> mapperProvider;

    Provider<CatchUpTaskInstancesUseCase> interactorProvider;

    Provider<PruneTaskInstancesUseCase> gatewayProvider;

    Provider<GetDayTasksUseCase> formatterProvider;

    Provider<GetDailyTasksStartDateUseCase> validatorProvider;

    Provider<Application> applicationProvider;

    Provider<Map<DailyTaskType,String>> labelMapProvider;

    Provider<GetProfileUseCase> clockProvider;

    Provider<TrackEventUseCase> contextProvider;

    Provider<Function1<CreationExtras,ViewModel>> viewModelProvider;

    Provider<Map<Class<? extends ViewModel>,Function1<CreationExtras,ViewModel>>> viewModelMapProvider;

    /**
     * Memoized wrapper around assistedFactoryProvider; getViewModelKey returns through it, so
     * every caller of one component instance gets the same factory object.
     */
    Provider<? extends ViewModelProvider.Factory> viewModelFactoryProvider;

    private final AppComponentImpl selfReference = this;

    /**
     * Used only by getDailyTasksDependencies; the adapter providers each hold their own reference
     * to the same parent.
     */
    private final app.di4.AppComponent parentComponent;

    AppComponentImpl(app.di4.AppComponent appComponent) {
      this.parentComponent = appComponent;
      initialize(appComponent);
    }

    private void initialize(final app.di4.AppComponent appComponent) {
      // Order matters throughout: each create call stores the provider objects it receives at that
      // moment, so every provider must be assigned before it is passed on. Building
      // useCaseProvider before repositoryProvider, for example, would hand UseCaseFactory a null
      // provider that fails on first use.
      this.settingsProvider = new SettingsProvider(appComponent);
      this.networkProvider = new NetworkProvider(appComponent);
      this.storageProvider = new StorageProvider(appComponent);
      // GenerateTaskInstancesUseCase is memoized here and then passed to both UseCaseFactory and
      // InteractorFactory, so both consumers receive the same instance.
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(storageProvider));
      this.useCaseProvider = DoubleCheck.provider(UseCaseFactory.create(settingsProvider, networkProvider, repositoryProvider));
      this.mapperProvider = DoubleCheck.provider(MapperFactory.create(networkProvider, storageProvider));
      this.interactorProvider = DoubleCheck.provider(InteractorFactory.create(networkProvider, repositoryProvider, mapperProvider));
      this.gatewayProvider = DoubleCheck.provider(GatewayFactory.create(storageProvider));
      this.formatterProvider = DoubleCheck.provider(FormatterFactory.create(storageProvider, networkProvider));
      this.validatorProvider = DoubleCheck.provider(ValidatorFactory.create(settingsProvider));
      this.applicationProvider = new ApplicationProvider(appComponent);
      // Default task names are read from the Application once, on first request, and reused
      // afterwards.
      this.labelMapProvider = DoubleCheck.provider(LabelMapFactory.create(applicationProvider));
      this.clockProvider = new ClockProvider(appComponent);
      this.contextProvider = new ContextProvider(appComponent);
      // The creator function is built once and resolves its eight inputs at that moment, so
      // GetProfileUseCase and TrackEventUseCase, which are not memoized here, are still fetched
      // from the parent only once for this function.
      this.viewModelProvider = DoubleCheck.provider(FeatureViewModelMapFactory.create(useCaseProvider, interactorProvider, gatewayProvider, formatterProvider, validatorProvider, labelMapProvider, clockProvider, contextProvider));
      // viewModelMap reads the viewModelProvider field, so this call must come after that field is
      // assigned; otherwise the map would receive null.
      this.viewModelMapProvider = viewModelMap(appComponent);
      // The method reference binds viewModelMapProvider as its receiver immediately, so the field
      // must already be set; the map provider's get runs only when ViewModelFactoryFactory calls
      // the reference.
      this.assistedFactoryProvider = ViewModelFactoryFactory.create(viewModelMapProvider::get);
      // Wrapping in DoubleCheck turns the unscoped factory provider into one shared
      // ViewModelFactory for this component.
      this.viewModelFactoryProvider = DoubleCheck.provider(assistedFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelKey() {
      return viewModelFactoryProvider.get();
    }

    @Override
    public AppTheme getDailyTasksDependencies() {
      // Not cached: each call asks the parent again, and a null result throws a
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(parentComponent.getThemeProvider());
    }

    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras,ViewModel>> viewModelMap(
        app.di4.AppComponent appComponent) {
      // Sized for exactly one entry; another ViewModel needs another put here, and its creator
      // provider must be initialized before viewModelMap runs.
      MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras,ViewModel>> builder = MapFactory.builder(1);
      builder.put(DailyTasksCardViewModel.class, viewModelProvider);
      return builder.build();
    }

    /**
     * Adapter over the parent's getStorage. It and the five adapter classes below follow the same
     * pattern: each get call forwards to one parent getter with no caching and rejects a null
     * result.
     */
    private static final class SettingsProvider implements Provider<Storage> {
      private final app.di4.AppComponent appComponent;

      SettingsProvider(app.di4.AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public Storage get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStorage());
      }
    }

    private static final class NetworkProvider implements Provider<TaskSeriesDao> {
      private final app.di4.AppComponent appComponent;

      NetworkProvider(app.di4.AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public TaskSeriesDao get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTaskSeriesDao());
      }
    }

    private static final class StorageProvider implements Provider<TaskInstanceDao> {
      private final app.di4.AppComponent appComponent;

      StorageProvider(app.di4.AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public TaskInstanceDao get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTaskInstanceDao());
      }
    }

    private static final class ApplicationProvider implements Provider<Application> {
      private final app.di4.AppComponent appComponent;

      ApplicationProvider(app.di4.AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
      }
    }

    private static final class ClockProvider implements Provider<GetProfileUseCase> {
      private final app.di4.AppComponent appComponent;

      ClockProvider(app.di4.AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public GetProfileUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGetProfileUseCase());
      }
    }

    private static final class ContextProvider implements Provider<TrackEventUseCase> {
      private final app.di4.AppComponent appComponent;

      ContextProvider(app.di4.AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase());
      }
    }
  }
}
