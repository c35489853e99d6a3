package lannozo.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.productivity2.LannoZoUseCase;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import lannozo.mvi.LannoZoViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the productivity calendar screen, built on the app component's bindings.
 * Nothing is scoped: every viewModelFactory call builds a new factory.
 */
public final class DaggerLannoZoComponent {
  private DaggerLannoZoComponent() {
  }

  public static LannoZoComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements LannoZoComponent.Factory {
    @Override
    public LannoZoComponent create(AppComponent dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new LannoZoComponentImpl(dependencies);
    }
  }

  private static final class LannoZoComponentImpl implements LannoZoComponent {
    private final AppComponent dependencies;

    LannoZoComponentImpl(AppComponent dependenciesParam) {
      this.dependencies = dependenciesParam;
    }

    private LannoZoUseCase lannoZoUseCase() {
      return new LannoZoUseCase(Preconditions.checkNotNullFromComponent(dependencies.getCycleUseCase()));
    }

    private LannoZoViewModel lannoZoViewModel() {
      return new LannoZoViewModel(
          Preconditions.checkNotNullFromComponent(dependencies.getTrackEventUseCase()),
          lannoZoUseCase());
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelInitializers() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      map.put(LannoZoViewModel.class, extras -> lannoZoViewModel());
      return map;
    }

    @Override
    public ViewModelProvider.Factory viewModelFactory() {
      return new ViewModelFactory(viewModelInitializers());
    }
  }
}
