package app.conception;

import ah0.c_2;
import ah0.i_2;
import ah0.j_2;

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
     * A missing module is replaced by a default one; dependencies get no default and go to i_2.a
     * with AppComponent.class.
     */
    public ZalraVexAttacher build() {
      if (module == null) {
        this.module = new ZalraVexPresenterFactory();
      }
      i_2.a(dependencies, AppComponent.class);
      return new ConceptionComponentImpl(module, dependencies);
    }

    public Builder setModule(ZalraVexPresenterFactory module) {
      // A module set here is kept by build instead of the default.
      this.module = i_2.b(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = i_2.b(dependencies);
      return this;
    }
  }

  private static final class ConceptionComponentImpl implements ZalraVexAttacher {
    private final ConceptionComponentImpl self = this;

    j_2<ZalraVexPresenter> presenter;

    ConceptionComponentImpl(ZalraVexPresenterFactory module, AppComponent dependencies) {

      initialize(module, dependencies);
    }

    private void initialize(final ZalraVexPresenterFactory module,
        final AppComponent dependencies) {
      // The holder is built once per component, so every attach injects the same holder.
      this.presenter = c_2.b(ZalraVexPresenterFactory2.create(module));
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
