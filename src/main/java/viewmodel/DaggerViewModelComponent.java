/*
 * Wires the rate banner view model for an activity. factory() hands out a builder, and create()
 * checks its arguments but keeps only the AppComponent. viewModelKey() returns a ViewModelFactory
 * over a class-keyed map. Each viewModelKey call builds a fresh one-entry map, and its creator is
 * made from the AppComponent's analytics, day and cycle use cases, a rate restrictions use case
 * and the social service.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.viewmodel4.ViewModelFactory;
import banner.rate.RateBannerViewModel;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the rate banner's view model, built from {@link ViewModelModule} and the
 * bindings that {@link AppComponent} exposes. Nothing is scoped: every viewModelKey call builds new use cases.
 */
public final class DaggerViewModelComponent {
  private DaggerViewModelComponent() {
  }

  public static ViewModelComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ViewModelComponent.Factory {
    @Override
    public ViewModelComponent create(AppComponent appComponent, ComponentActivity componentActivity) {
      Preconditions.checkNotNull(appComponent);
      // The activity must be non-null, yet the component never keeps or uses it.
      Preconditions.checkNotNull(componentActivity);
      return new ViewModelComponentImpl(appComponent);
    }
  }

  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private final AppComponent appComponent;

    ViewModelComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    private Function1<CreationExtras, ViewModel> function1OfCreationExtrasAndViewModel() {
      // Each AppComponent getter is wrapped in checkNotNullFromComponent, so a null dependency
      // throws here while the creator is built. The health and data repositories go into a new
      // rate restrictions use case on every call.
      return ViewModelModule.Companion.bindViewModelFactory(
          Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()),
          Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getCycleUseCase()),
          ViewModelModule.Companion.provideSetRateRestrictionsUseCase(
              Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository()),
              Preconditions.checkNotNullFromComponent(appComponent.getDataRepository())),
          Preconditions.checkNotNullFromComponent(appComponent.getSocialService()));
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      // The map is sized for its single RateBannerViewModel entry.
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(RateBannerViewModel.class, function1OfCreationExtrasAndViewModel());
      return map;
    }

    @Override
    public ViewModelProvider.Factory viewModelKey() {
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
