/*
 * Builds a component that injects a presenter provider into ConceptionContentCardView instances.
 * The Builder collects a presenter module and an AppComponent, and build() creates
 * ConceptionComponentImpl from them. That implementation wraps the module's presenter factory in
 * DoubleCheck. Every attach call then hands that same provider to ConceptionContentCardInjector,
 * so views attached through one component share one presenter.
 */
package app.conception;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.conception2.ConceptionContentCardInjector;
import app.conception2.ConceptionContentCardView;
import app.di2.AppComponent;

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter;

public final class DaggerConceptionComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConceptionContentCardPresenterFactory module;

    private AppComponent dependencies;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default one; dependencies get no default and go to Preconditions.checkBuilderRequirement
     * with AppComponent.class.
     */
    public ConceptionContentCardAttacher build() {
      if (module == null) {
        this.module = new ConceptionContentCardPresenterFactory();
      }
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new ConceptionComponentImpl(module, dependencies);
    }

    public Builder setModule(ConceptionContentCardPresenterFactory module) {
      // Null is rejected here with an immediate exception; it does not fall back to the default
      // module that build() would create.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class ConceptionComponentImpl implements ConceptionContentCardAttacher {
    private final ConceptionComponentImpl self = this;

    Provider<ConceptionContentCardPresenter> presenter;

    ConceptionComponentImpl(ConceptionContentCardPresenterFactory module, AppComponent dependencies) {

      initialize(module, dependencies);
    }

    private void initialize(final ConceptionContentCardPresenterFactory module,
        final AppComponent dependencies) {
      // DoubleCheck makes the provider create the presenter lazily on the first get and return
      // that same instance afterwards.
      this.presenter = DoubleCheck.provider(ConceptionContentCardPresenterFactory2.create(module));
    }

    @Override
    public void attach(ConceptionContentCardView target) {
      injectView(target);
    }

    private ConceptionContentCardView injectView(ConceptionContentCardView instance) {
      ConceptionContentCardInjector.injectPresenter(instance, presenter);
      return instance;
    }
  }
}
