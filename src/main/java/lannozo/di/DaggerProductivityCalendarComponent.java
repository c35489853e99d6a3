/*
 * Wires the productivity calendar screen. factory() returns a Factory whose create checks the
 * AppComponent and wraps it in ProductivityCalendarComponentImpl. viewModelFactory hands
 * ViewModelFactory a one-entry map from ProductivityCalendarViewModel's class to a builder. The
 * builder takes the event-tracking and cycle use cases from the app component, wraps the cycle one
 * in a new ProductivityCalendarUseCase and passes both to the view model.
 */
package lannozo.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.productivity2.ProductivityCalendarUseCase;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import lannozo.mvi.ProductivityCalendarViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the productivity calendar screen, built on the app component's bindings.
 * Nothing is scoped: every viewModelFactory call builds a new factory.
 */
public final class DaggerProductivityCalendarComponent {
  private DaggerProductivityCalendarComponent() {
  }

  public static ProductivityCalendarComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProductivityCalendarComponent.Factory {
    @Override
    public ProductivityCalendarComponent create(AppComponent dependencies) {
      // Throws NullPointerException at creation when the AppComponent is null, rather than later
      // inside a provision.
      Preconditions.checkNotNull(dependencies);
      return new ProductivityCalendarComponentImpl(dependencies);
    }
  }

  private static final class ProductivityCalendarComponentImpl implements ProductivityCalendarComponent {
    private final AppComponent dependencies;

    ProductivityCalendarComponentImpl(AppComponent dependenciesParam) {
      this.dependencies = dependenciesParam;
    }

    private ProductivityCalendarUseCase productivityCalendarUseCase() {
      // checkNotNullFromComponent throws NullPointerException if the app component returns null
      // for the cycle use case.
      return new ProductivityCalendarUseCase(Preconditions.checkNotNullFromComponent(dependencies.getCycleUseCase()));
    }

    private ProductivityCalendarViewModel productivityCalendarViewModel() {
      return new ProductivityCalendarViewModel(
          Preconditions.checkNotNullFromComponent(dependencies.getTrackEventUseCase()),
          productivityCalendarUseCase());
    }

    /**
     * Built anew on each call, with the view model class as key and a function from CreationExtras
     * to the view model as value.
     */
    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelInitializers() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      // The lambda ignores its extras, and each call builds a new view model along with a new
      // ProductivityCalendarUseCase.
      map.put(ProductivityCalendarViewModel.class, extras -> productivityCalendarViewModel());
      return map;
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      return new ViewModelFactory(viewModelInitializers());
    }
  }
}
