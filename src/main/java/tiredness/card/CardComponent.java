/*
 * Builds injectors that fill a TirednessAssessmentCardView with the app component's theme provider
 * and a presenter from a TirednessCardPresenterFactory. Builder gathers the two inputs. build()
 * supplies a new factory when none was given and checks that the app component was set.
 * CardInjectorImpl then wraps the factory in PresenterFactory and a DoubleCheck provider, so every
 * view one injector fills gets the same presenter.
 */
package tiredness.card;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView;

import app.di2.AppComponent;

import tiredness.TirednessAssessmentCard_MembersInjector;

/**
 * Dagger component that injects {@link TirednessAssessmentCardView}.
 * The app component is required; the presenter factory is created when not set.
 */
public final class CardComponent {
  private CardComponent() {
  }

  /**
   * Each call gives a fresh builder with neither input set.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TirednessCardPresenterFactory presenterFactory;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder presenterFactory(TirednessCardPresenterFactory presenterFactory) {
      // A null argument throws at once, so the default factory in build() applies only when this
      // setter is never called.
      this.presenterFactory = Preconditions.checkNotNull(presenterFactory);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TirednessCardInjector build() {
      if (presenterFactory == null) {
        this.presenterFactory = new TirednessCardPresenterFactory();
      }
      // Throws IllegalStateException when appComponent() was never called; unlike the factory, it
      // has no default.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CardInjectorImpl(presenterFactory, appComponent);
    }
  }

  private static final class CardInjectorImpl implements TirednessCardInjector {
    private final AppComponent appComponent;

    private final CardInjectorImpl self = this;

    Provider<TirednessAssessmentCardPresenter> presenterProvider;

    CardInjectorImpl(TirednessCardPresenterFactory presenterFactory,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(presenterFactory, appComponentParam);
    }

    private void initialize(final TirednessCardPresenterFactory presenterFactory,
        final AppComponent appComponentParam) {
      // One presenter per injector, created on the first inject.
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(presenterFactory));
    }

    /**
     * Sets the theme provider first, then the presenter; a null theme provider from the app
     * component throws instead of being injected.
     */
    private TirednessAssessmentCardView injectTirednessAssessmentCardView(
        TirednessAssessmentCardView instance) {
      TirednessAssessmentCard_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider()));
      TirednessAssessmentCard_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TirednessAssessmentCardView view) {
      injectTirednessAssessmentCardView(view);
    }
  }

  private static final class PresenterFactory implements Factory<TirednessAssessmentCardPresenter> {
    private final TirednessCardPresenterFactory module;

    private PresenterFactory(TirednessCardPresenterFactory module) {
      this.module = module;
    }

    @Override
    public TirednessAssessmentCardPresenter get() {
      // Throws when createPresenter() returns null; behind the DoubleCheck provider this runs at
      // most once per injector.
      return Preconditions.checkNotNullFromProvides(module.createPresenter());
    }

    static PresenterFactory create(TirednessCardPresenterFactory module) {
      return new PresenterFactory(module);
    }
  }
}
