/*
 * Builds a small dependency graph on top of app.di2.AppComponent that exposes one
 * ViewModelProvider.Factory, backed by a single-entry map for MilestoneAchievementViewModel.
 * builder returns a builder whose create checks the parent and constructs ComponentImpl, which
 * wires its providers once in initialize. The TrackEventUseCase and HoursSinceInstall adapters ask
 * the parent on each request. The creator function and the final factory are memoized with
 * DoubleCheck, so one component instance always returns the same factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import viewmodel.ViewModelFactoryFactory;
import app.viewmodel4.ViewModelFactory;

import kotlin.jvm.functions.Function1;

import milestone.achievement.MilestoneAchievementViewModel;

import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.Preconditions;
import dagger.internal.MapFactory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import app.di2.AppComponent;

import app.installation.HoursSinceInstall;

public final class DaggerViewModelComponent {
  public static ViewModelComponent2.ViewModelComponentBuilder builder() {
    return new ComponentBuilder();
  }

  private static final class ComponentBuilder implements ViewModelComponent2.ViewModelComponentBuilder {
    @Override
    public ViewModelComponent2 create(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      return new ComponentImpl(appComponent);
    }
  }

  private static final class ComponentImpl implements ViewModelComponent2 {
    Provider<ViewModelFactory> lifecycleProvider;

    Provider<TrackEventUseCase> dispatcherProvider;

    Provider<HoursSinceInstall> repositoryProvider;

    Provider<Function1<CreationExtras,ViewModel>> viewModelFactoryProvider;

    Provider<Map<Class<? extends ViewModel>,Function1<CreationExtras,ViewModel>>> viewModelMapProvider;

    Provider<ViewModelProvider.Factory> factoryProvider;

    private final ComponentImpl selfReference = this;

    /**
     * Unlike the daily-tasks component, this one does not store the parent as a field; only the
     * two adapter providers keep it.
     */
    ComponentImpl(AppComponent appComponent) {
      initialize(appComponent);
    }

    private void initialize(final AppComponent appComponent) {
      this.dispatcherProvider = new DispatcherProvider(appComponent);
      this.repositoryProvider = new RepositoryProvider(appComponent);
      // Must come before viewModelMap, which puts this field into the map. It is memoized, so the
      // creator function is built once and resolves its two inputs at that moment.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelMapFactory.create(dispatcherProvider, repositoryProvider));
      this.viewModelMapProvider = viewModelMap(appComponent);
      this.lifecycleProvider = ViewModelFactoryFactory.create(viewModelMapProvider::get);
      // The method reference lets DoubleCheck wrap lifecycleProvider's get; because it binds
      // lifecycleProvider as its receiver now, that field must be assigned first.
      this.factoryProvider = DoubleCheck.provider(lifecycleProvider::get);
    }

    @Override
    public ViewModelProvider.Factory getViewModelKey() {
      return factoryProvider.get();
    }

    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras,ViewModel>> viewModelMap(
        AppComponent appComponent) {
      MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras,ViewModel>> builder = MapFactory.builder(1);
      builder.put(MilestoneAchievementViewModel.class, viewModelFactoryProvider);
      return builder.build();
    }

    private static final class DispatcherProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      DispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase());
      }
    }

    private static final class RepositoryProvider implements Provider<HoursSinceInstall> {
      private final AppComponent appComponent;

      RepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        
      }

      @Override
      public HoursSinceInstall get() {
        // Delegates to the parent's getGetHoursSinceInstallationUseCase; a null result throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.getGetHoursSinceInstallationUseCase());
      }
    }
  }
}
