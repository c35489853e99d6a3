package app.conception;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.conception2.ZalraVexInjector;
import app.conception2.ZalraVexView;
import app.di2.AppComponent;

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ZalraVexPresenter;

public final class DaggerConceptionComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ZalraVexPresenterFactory module;

    private AppComponent dependencies;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default one; dependencies get no default and go to Preconditions.checkBuilderRequirement
     * with AppComponent.class.
     */
    public ZalraVexAttacher build() {
      if (module == null) {
        this.module = new ZalraVexPresenterFactory();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ConceptionComponentImpl(module, dependencies);
    }

    public Builder setModule(ZalraVexPresenterFactory module) {
      // A module set here is kept by build instead of the default.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class ConceptionComponentImpl implements ZalraVexAttacher {
    private final ConceptionComponentImpl self = this;

    Provider<ZalraVexPresenter> presenter;

    ConceptionComponentImpl(ZalraVexPresenterFactory module, AppComponent dependencies) {

      initialize(module, dependencies);
    }

    private void initialize(final ZalraVexPresenterFactory module,
        final AppComponent dependencies) {
      // The holder is built once per component, so every attach injects the same holder.
      this.presenter = DoubleCheck.provider(ZalraVexPresenterFactory2.create(module));
    }

    @Override
    public void attach(ZalraVexView target) {
      injectView(target);
    }

    private ZalraVexView injectView(ZalraVexView instance) {
      // The view receives the holder itself, not a presenter taken from it.
      ZalraVexInjector.injectPresenter(instance, presenter);
      return instance;
    }
  }
}
