/*
 * Builds the view-model factory for the restricted banner. factory() gives a Factory whose create
 * checks both arguments and wraps the app component. getFactory then maps TrackEventViewModel, the
 * only entry, to a creator built from the component's track-event use case. The activity is
 * checked but not kept.
 */
package bannerdi;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.viewmodel2.ViewModelComponent;
import app.viewmodel2.ViewModelFactories;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import trackevent.TrackEventViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the restricted banner's view model, built on the bindings that
 * {@link AppComponent} exposes. Nothing is scoped: every getFactory call builds a new factory.
 */
public final class DaggerRestrictedBannerComponent {
  /**
   * Never instantiated; factory() is the only way in.
   */
  private DaggerRestrictedBannerComponent() {
  }

  public static ViewModelComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ViewModelComponent.Factory {
    @Override
    public ViewModelComponent create(AppComponent appComponent, ComponentActivity componentActivity) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(componentActivity);
      // Only the app component is passed on; the activity serves no binding here.
      return new ViewModelComponentImpl(appComponent);
    }
  }

  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private final AppComponent appComponent;

    ViewModelComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapOfClassOfAndFunction1OfViewModel() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      // The use case is read from the component on each getFactory call, and a null from it throws
      // instead of reaching the view model.
      map.put(TrackEventViewModel.class, ViewModelFactories.Companion.create(
          Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase())));
      return map;
    }

    @Override
    public ViewModelProvider.Factory getFactory() {
      return new ViewModelFactory(mapOfClassOfAndFunction1OfViewModel());
    }
  }
}
