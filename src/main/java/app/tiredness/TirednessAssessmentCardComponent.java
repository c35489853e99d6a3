/*
 * Builds the Dagger graph that injects TirednessAssessmentCardView: the Builder collects a module
 * and the app component, build creates the injector, and the injector wires providers that read
 * from AppComponent into the factories for the tracker check, card use case and presenter. Calls
 * go builder(), appComponent(...), optionally module(...), then build(), and only then inject. The
 * presenter, card use case and tracker check are cached per injector through DoubleCheck, while
 * the AppComponent-backed providers ask the app component again on every get().
 */
package app.tiredness;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.mvp.TirednessAssessmentCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView;

import app.billing2.PurchaseStore;
import app.common.KeyValueStore;
import app.content2.TrackEventUseCase;
import app.display.SdkSettings;
import app.di2.AppComponent;
import app.feature.PcosVisualUseCase;
import app.profile.interactor.GetUserUseCase;
import purchase.filter.NonPriroTecCheck;

import tiredness.TirednessAssessmentCard_MembersInjector;

/**
 * Dagger component that injects {@link TirednessAssessmentCardView}.
 * The app component is required; the module is created when not set.
 */
public final class TirednessAssessmentCardComponent {
  private TirednessAssessmentCardComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private TirednessAssessmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public TirednessAssessmentCardComponent.Builder module(TirednessAssessmentModule module) {
      // checkNotNull rejects a null module at once; to get the default module, leave this call out
      // instead.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public TirednessAssessmentCardComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TirednessAssessmentCardInjector build() {
      if (module == null) {
        this.module = new TirednessAssessmentModule();
      }
      // Throws IllegalStateException when appComponent(...) was never called, since every
      // AppComponent-backed provider needs it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() returns a new injector with its own DoubleCheck caches, so presenters are not
      // shared between injectors.
      return new TirednessAssessmentCardInjectorImpl(module, appComponent);
    }
  }

  private static final class TirednessAssessmentCardInjectorImpl implements TirednessAssessmentCardInjector {
    private final AppComponent appComponent;

    private final TirednessAssessmentCardInjectorImpl self = this;

    Provider<GetUserUseCase> stepProvider;

    Provider<TrackEventUseCase> settingsProvider;

    Provider<PurchaseStore> assessmentRepositoryProvider;

    Provider<NonPriroTecCheck> trackerProvider;

    Provider<KeyValueStore> preferencesProvider;

    Provider<SdkSettings> tirednessHelperProvider;

    Provider<PcosVisualUseCase> cardUseCaseProvider;

    Provider<TirednessAssessmentCardPresenter> presenterProvider;

    TirednessAssessmentCardInjectorImpl(TirednessAssessmentModule module,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(module, appComponentParam);
    }

    /**
     * Order matters: each factory is created with the provider fields as they stand, so a field
     * assigned after the factory that reads it would be passed as null and fail on the first
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TirednessAssessmentModule module,
        final AppComponent appComponentParam) {
      this.stepProvider = new StepProvider(appComponentParam);
      this.settingsProvider = new SettingsProvider(appComponentParam);
      this.assessmentRepositoryProvider = new AssessmentRepositoryProvider(appComponentParam);
      // DoubleCheck makes the first NonPriroTecCheck built from the PurchaseStore the only one
      // this injector hands out.
      this.trackerProvider = DoubleCheck.provider(TrackerFactory.create(module, assessmentRepositoryProvider));
      this.preferencesProvider = new PreferencesProvider(appComponentParam);
      // The field tirednessHelperProvider holds a TrackerProvider, which returns the SdkSettings
      // from appComponent.getDataRepository().
      this.tirednessHelperProvider = new TrackerProvider(appComponentParam);
      this.cardUseCaseProvider = DoubleCheck.provider(CardUseCaseFactory.create(module, preferencesProvider, settingsProvider, tirednessHelperProvider));
      // The presenter is first built during the first inject; later injects on this injector
      // receive the same cached presenter.
      this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module, stepProvider, settingsProvider, trackerProvider, cardUseCaseProvider));
    }

    private TirednessAssessmentCardView injectTirednessAssessmentCardView(
        TirednessAssessmentCardView instance) {
      // The theme provider is read from the app component on every inject, and a null result
      // throws before the presenter is set.
      TirednessAssessmentCard_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getThemeProvider()));
      TirednessAssessmentCard_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public void inject(TirednessAssessmentCardView view) {
      injectTirednessAssessmentCardView(view);
    }

    /**
     * This and the four adapter classes below each forward get() to one AppComponent method with
     * no caching; checkNotNullFromComponent throws if that method returns null.
     */
    private static final class StepProvider implements Provider<GetUserUseCase> {
      private final AppComponent appComponent;

      StepProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetUserUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase());
      }
    }

    private static final class SettingsProvider implements Provider<TrackEventUseCase> {
      private final AppComponent appComponent;

      SettingsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TrackEventUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    private static final class AssessmentRepositoryProvider implements Provider<PurchaseStore> {
      private final AppComponent appComponent;

      AssessmentRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPaymentRepository());
      }
    }

    private static final class PreferencesProvider implements Provider<KeyValueStore> {
      private final AppComponent appComponent;

      PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository());
      }
    }

    private static final class TrackerProvider implements Provider<SdkSettings> {
      private final AppComponent appComponent;

      TrackerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SdkSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDataRepository());
      }
    }
  }
}
