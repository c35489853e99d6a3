/*
 * Wires the partner screens' ViewModel factory. factory() returns a Factory whose create rejects a
 * null app component and wraps it in PartnerComponentImpl. getViewModelFactory builds a
 * ViewModelFactory over a one-entry map that ties PartnerIntroViewModel to the initializer from
 * PartnerViewModelFactory.Companion.createFactory. getEventTracker hands back the app component's
 * theme provider.
 */
package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.di2.AppComponent;
import app.partner3.PartnerIntroViewModel;
import app.viewmodel4.ViewModelFactory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;
import onboarding7.AppTheme;
import partner2.PartnerComponent;
import partner2.PartnerViewModelFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Dagger component for the partner screens, built on the app component's bindings. Nothing is
 * scoped: every getViewModelFactory call builds a new factory.
 */
public final class DaggerPartnerComponent {
  private DaggerPartnerComponent() {
  }

  public static PartnerComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PartnerComponent.Factory {
    @Override
    public PartnerComponent create(AppComponent appComponent) {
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
      // The five use cases are fetched once per map build and passed to createFactory in this
      // order. Each is null-checked as it leaves the app component, so a missing provision fails
      // while the factory is being built.
      map.put(PartnerIntroViewModel.class, PartnerViewModelFactory.Companion.createFactory(
          Preconditions.checkNotNullFromComponent(appComponent.getGetPartnerStateUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getCreatePartnerInviteUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getSyncPartnerShareStatusUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase()),
          Preconditions.checkNotNullFromComponent(appComponent.getPartnerUsageGoalUseCase())));
      return map;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return new ViewModelFactory(viewModelInitializers());
    }

    @Override
    public AppTheme getEventTracker() {
      // Returns the app component's theme provider, typed as AppTheme.
      return Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider());
    }
  }
}
