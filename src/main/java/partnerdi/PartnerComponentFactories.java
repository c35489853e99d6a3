/*
 * factory() returns a Factory whose create null-checks the app component and wraps it in the
 * implementation, which keeps no other state. The implementation reads four partner use cases and
 * the event source from the app component to build the card's view model factory. Its
 * getPartnerService returns the app component's theme provider.
 */
package partnerdi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.partner.PartnerModeCardViewModel;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import onboarding7.AppTheme;
import viewmodel.partner.PartnerComponent;
import viewmodel.partner.PartnerViewModelFactories;

import java.util.HashMap;
import java.util.Map;

/**
 * Component for the partner-mode card, built on the app component's bindings. Nothing is scoped:
 * every getViewModelFactory call builds a new factory.
 */
public final class PartnerComponentFactories {
  private PartnerComponentFactories() {
  }

  public static PartnerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PartnerComponent.Factory {
    @Override
    public PartnerComponent create(AppComponent appComponent) {
      // A null app component fails here, at creation, rather than at the first factory call.
      Preconditions.checkNotNull(appComponent);
      return new PartnerComponentImpl(appComponent);
    }
  }

  private static final class PartnerComponentImpl implements PartnerComponent {
    private final AppComponent appComponent;

    PartnerComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    private Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelInitializers() {
      Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> map = new HashMap<>(1);
      // Each getter is null-checked while the map is built, so a missing binding throws when
      // getViewModelFactory is called, before any view model exists.
      map.put(PartnerModeCardViewModel.class, PartnerViewModelFactories.Companion.createViewModelFactory(
          Preconditions.checkNotNullFromComponent(appComponent.getGetPartnerStateUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getSyncPartnerShareStatusUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getSyncPartnerShareStatusOnShowUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getPartnerEventSource()),
          Preconditions.checkNotNullFromComponent(appComponent.getPartnerUsageGoalUseCase())));
      return map;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Builds a new map on each call, so the app component's getters run again every time.
      return new ViewModelFactory(viewModelInitializers());
    }

    @Override
    public AppTheme getPartnerService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider());
    }
  }
}
