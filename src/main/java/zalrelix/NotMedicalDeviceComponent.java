/*
 * The Builder gathers the module and the app component. build supplies a default module and
 * requires the app component, and the component keeps only the module. inject creates the use
 * case, passes it to the module's presenter factory and hands the presenter to the generated
 * members injector. bind only delegates to inject.
 */
package zalrelix;

import app.di2.AppComponent;
import com.gartavio.womancalendar.extras.zalreLix.mvp.NotMedicalDevicePresenter;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import dagger.internal.Preconditions;
import zalrelix.di.ZalreLixView_MembersInjector;

/**
 * Component that injects the presenter into ZalreLixView, built from {@link NotMedicalDeviceModule}.
 * Nothing is scoped: every inject call builds a new use case and presenter.
 */
public final class NotMedicalDeviceComponent implements NotMedicalDeviceBinder {
  private final NotMedicalDeviceModule notMedicalDeviceModule;

  private NotMedicalDeviceComponent(NotMedicalDeviceModule notMedicalDeviceModuleParam, AppComponent appComponentParam) {
    this.notMedicalDeviceModule = notMedicalDeviceModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private NotMedicalDevicePresenter notMedicalDevicePresenter() {
    // Both provides results are checked, so a null from either one throws at once instead of
    // reaching the view.
    return Preconditions.checkNotNullFromProvides(notMedicalDeviceModule.providePresenter(
        Preconditions.checkNotNullFromProvides(notMedicalDeviceModule.provideIsUserFromEuOrGBUseCase())));
  }

  public void inject(ZalreLixView view) {
    ZalreLixView_MembersInjector.injectPresenter(view, notMedicalDevicePresenter());
  }

  @Override
  public void bind(ZalreLixView view) {
    inject(view);
  }

  public static final class Builder {
    private NotMedicalDeviceModule notMedicalDeviceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder notMedicalDeviceModule(NotMedicalDeviceModule notMedicalDeviceModule) {
      // A null argument is rejected when it is passed, not later at build.
      this.notMedicalDeviceModule = Preconditions.checkNotNull(notMedicalDeviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NotMedicalDeviceComponent build() {
      if (notMedicalDeviceModule == null) {
        this.notMedicalDeviceModule = new NotMedicalDeviceModule();
      }
      // This check runs after the default module is set, so only a missing app component makes
      // build throw.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NotMedicalDeviceComponent(notMedicalDeviceModule, appComponent);
    }
  }
}
