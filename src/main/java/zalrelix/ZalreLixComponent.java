package zalrelix;

import app.di2.AppComponent;
import com.gartavio.womancalendar.extras.zalreLix.mvp.ZalreLixPresenter;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import dagger.internal.Preconditions;
import zalrelix.di.ZalreLixView_MembersInjector;

/**
 * Component that injects the presenter into ZalreLixView, built from {@link ZalreLixModule}.
 * Nothing is scoped: every inject call builds a new use case and presenter.
 */
public final class ZalreLixComponent implements ZalreLixBinder {
  private final ZalreLixModule zalreLixModule;

  private ZalreLixComponent(ZalreLixModule zalreLixModuleParam, AppComponent appComponentParam) {
    this.zalreLixModule = zalreLixModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private ZalreLixPresenter zalreLixPresenter() {
    return Preconditions.checkNotNullFromProvides(zalreLixModule.providePresenter(
        Preconditions.checkNotNullFromProvides(zalreLixModule.provideIsUserFromEuOrGBUseCase())));
  }

  public void inject(ZalreLixView view) {
    ZalreLixView_MembersInjector.injectPresenter(view, zalreLixPresenter());
  }

  @Override
  public void bind(ZalreLixView view) {
    inject(view);
  }

  public static final class Builder {
    private ZalreLixModule zalreLixModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder zalreLixModule(ZalreLixModule zalreLixModule) {
      this.zalreLixModule = Preconditions.checkNotNull(zalreLixModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ZalreLixComponent build() {
      if (zalreLixModule == null) {
        this.zalreLixModule = new ZalreLixModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ZalreLixComponent(zalreLixModule, appComponent);
    }
  }
}
