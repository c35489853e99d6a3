/*
 * Builds the object graph for the history card view. A builder collects the module and an app-wide
 * component. The built implementation wires providers that pull repositories and use cases out of
 * the app-wide component, combines them into a cached interactor, then a cached presenter.
 * Injecting a view hands it the presenter provider, so the view obtains the presenter itself, and
 * every view injected by one built component gets the same presenter instance from it.
 */
package lansanex;

import com.gartavio.womancalendar.torroNix.cards.history.mvp.LansaNexCardPresenter;
import com.gartavio.womancalendar.torroNix.cards.history.ui.LansaNexCardView;

import analytics.TrackEventUseCase;

import app.cycle4.GetDalnoVikInfoKtUseCase;
import app.cycle4.GetCycleInfoUseCase;
import app.analytics2.TagRepository;

import app.cycle3.CycleEntityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import historycard.CycleHistoryCardViewInjector;

import app.di2.AppComponent;
import app.lansanex.LansaNexCardModule;

public final class LansaNexCardComponent {
    public static LansaNexCardComponentBuilder builder() {
        return new LansaNexCardComponentBuilder();
    }

    public static final class LansaNexCardComponentBuilder {

        private LansaNexCardModule module;

        private AppComponent appComponent;

        private LansaNexCardComponentBuilder() {
        }

        /**
         * The module is optional and defaults to a fresh instance, but the app-wide component is
         * required: building without calling appComponent first fails with an exception from
         * checkBuilderRequirement.
         */
        public LansaNexCardApi build() {
            if (module == null) {
                this.module = new LansaNexCardModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LansaNexCardComponentImpl(module, appComponent);
        }

        public LansaNexCardComponentBuilder appComponent(AppComponent appComponent) {
            // A null argument throws right away instead of leaving the requirement unmet until
            // build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LansaNexCardComponentBuilder module(LansaNexCardModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    private static final class LansaNexCardComponentImpl implements LansaNexCardApi {
        Provider<TrackEventUseCase> contextProvider;

        Provider<TagRepository> preferencesProvider;

        Provider<CycleEntityRepository> settingsProvider;

        Provider<GetCycleInfoUseCase> subscriptionProvider;

        Provider<GetDalnoVikInfoKtUseCase> interactor;

        Provider<LansaNexCardPresenter> presenter;

        private final LansaNexCardComponentImpl component = this;

        LansaNexCardComponentImpl(LansaNexCardModule module,
                                      AppComponent appComponent) {
            initialize(module, appComponent);
        }

        private void initialize(final LansaNexCardModule module, AppComponent appComponent) {
            // These four providers are not cached: each get call asks the app-wide component again
            // and throws if its getter returns null.
            this.contextProvider = new CoreProvider(appComponent);
            this.preferencesProvider = new PreferencesProvider(appComponent);
            this.settingsProvider = new SettingsProvider(appComponent);
            this.subscriptionProvider = new SubscriptionProvider(appComponent);
            // DoubleCheck wraps the factory so the interactor is created on the first get and the
            // same instance is returned after that. The three repository and use-case providers
            // must be assigned above first, because the factory captures them here.
            this.interactor = DoubleCheck.provider(ProvideLansaNexInteractorFactory.create(module, preferencesProvider, settingsProvider, subscriptionProvider));
            // The presenter depends on the cached interactor, so this line has to come after the
            // one above. The presenter is likewise created once and reused for the life of this
            // component.
            this.presenter = DoubleCheck.provider(LansaNexCardPresenterFactory.create(module, contextProvider, interactor));
        }

        private LansaNexCardView injectMembers(LansaNexCardView instance) {
            // Only the provider is stored in the view, so injection itself creates neither the
            // presenter nor the interactor.
            CycleHistoryCardViewInjector.injectPresenterProvider(instance, presenter);
            return instance;
        }

        @Override
        public void inject(LansaNexCardView fragment) {
            injectMembers(fragment);
        }

        private static final class PreferencesProvider implements Provider<TagRepository> {
            private final AppComponent appComponent;

            PreferencesProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TagRepository get() {
                // Each of these adapters forwards to one getter of the app-wide component and
                // turns a null return into a NullPointerException.
                return Preconditions.checkNotNullFromComponent(appComponent.getInsightsRepository());
            }
        }

        private static final class SettingsProvider implements Provider<CycleEntityRepository> {
            private final AppComponent appComponent;

            SettingsProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CycleEntityRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCycleRepository());
            }
        }

        private static final class SubscriptionProvider implements Provider<GetCycleInfoUseCase> {
            private final AppComponent appComponent;

            SubscriptionProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public GetCycleInfoUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCycleInfoUseCase());
            }
        }

        private static final class CoreProvider implements Provider<TrackEventUseCase> {
            private final AppComponent appComponent;

            CoreProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TrackEventUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getTrackEventUseCase());
            }
        }
    }
}
