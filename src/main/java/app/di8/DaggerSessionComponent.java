/*
 * Builds the assistant session's object graph from one AssistantDependencies object. The factory
 * rejects a null argument and creates ComponentImpl, whose constructor wires a chain of providers
 * in dependency order. Leaf providers read a value from the dependencies on each get and throw if
 * it is null. Generated factories combine those values into use cases and two ViewModel creators,
 * which are collected into a class-keyed map behind one cached ViewModelProvider.Factory. The
 * remaining accessors return dependency values directly, each with the same null check.
 */
package app.di8;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

import popup.analytics.MessagePopupTracker;
import analytics.MessagePopupTrackerFactory;
import popup.analytics.SurveyPopupTracker;
import analytics.SurveyPopupTrackerFactory;
import conversation.mvi.ConversationViewModel;
import app.conversation.ui.ToggleContentSlot;
import cycle.usecase.CycleTypeUseCase;
import app.script.interactor.CreateScriptSessionUseCase;
import app.script.interactor.GetScriptLocaleUseCase;
import app.script.interactor.ModuleFactory;
import app.script.interactor.PresenterFactory;
import app.script.interactor.ReminderInteractorFactory;
import app.script.interactor.ReminderRepositoryFactory;
import app.script.interactor.ReminderServiceFactory;
import app.script.interactor.ReminderUseCaseFactory;
import app.script.interactor.ResolveScriptMessageNodeUseCase;
import app.script.interactor.ScriptFlowUseCase;
import app.script.interactor.ScriptNodeResolver;
import app.script.interactor.ScriptParamUseCase;
import app.script.interactor.SubmitScriptInputUseCase;
import app.resources.AssistantLauncher;
import popup2.PopupViewModel;
import app.popup.viewmodel.PopupViewModelFactory;
import popupfactory.PopupViewModelFactoryFactory;
import app.popup.ui.PopupContent;
import presentation.factory.ScriptSessionViewModelFactory;
import script.session.ScriptResolver;
import assistant.strings.AssistantStrings;
import app.survey.input.PaywallView;
import app.assistant.theme.AssistantColors;
import app.viewmodel4.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;
import syvavio.assistant.data.network.AssistantApi;

import java.util.Map;

public final class DaggerSessionComponent {

    /**
     * Each call returns a new, stateless factory; no component exists until create is called on
     * it.
     */
    public static AppComponent.Factory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements AppComponent.Factory {
        @Override
        public AppComponent create(AssistantLauncher.AssistantDependencies dependencies) {
            // Fails here on a null dependencies object, so the leaf providers and accessors can
            // dereference it without checks of their own.
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies);
        }
    }

    private static final class ComponentImpl implements AppComponent {

        /**
         * Every externally supplied object comes from here; providers and accessors read it on
         * each request instead of copying values at construction.
         */
        private final AssistantLauncher.AssistantDependencies dependencies;

        private final ComponentImpl self = this;

        /**
         * Each provider field is assigned once in initDependencies. Only viewModelFactoryProvider
         * is wrapped in DoubleCheck, so it alone caches its first result; the others behave as
         * their factories make them.
         */
        Provider<GetScriptLocaleUseCase> configProvider;

        Provider<ScriptParamUseCase> preferencesProvider;

        Provider<ScriptNodeResolver> cacheProvider;

        Provider<ResolveScriptMessageNodeUseCase> repositoryProvider;

        Provider<AssistantApi> apiServiceProvider;

        Provider<ScriptResolver> sessionProvider;

        Provider<CreateScriptSessionUseCase> gatewayProvider;

        Provider<SubmitScriptInputUseCase> mapperProvider;

        Provider<CycleTypeUseCase> useCaseProvider;

        Provider<MessagePopupTracker> analyticsProvider;

        Provider<SurveyPopupTracker> analyticsTrackerProvider;

        Provider<ScriptSessionViewModelFactory> notificationsProvider;

        Provider<ScriptFlowUseCase> navigatorProvider;

        Provider<PopupViewModelFactory> coordinatorProvider;

        /**
         * Keyed by ViewModel class; each value is a creator that takes CreationExtras and returns
         * the ViewModel. It is filled by viewModelProviders.
         */
        Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> viewModelClassMap;

        Provider<ViewModelFactory> viewModelFactoryDelegate;

        Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

        ComponentImpl(AssistantLauncher.AssistantDependencies dependencies) {
            this.dependencies = dependencies;

            // Wiring runs in the constructor, so every provider field is set before any accessor
            // can be reached.
            initDependencies(dependencies);
        }

        /**
         * Order matters: each create call receives the current value of the fields passed to it. A
         * field must therefore be assigned before any line that hands it on. For example,
         * cacheProvider needs preferencesProvider, and repositoryProvider needs cacheProvider.
         * Moving a line above its inputs would pass null into a factory.
         */
        private void initDependencies(AssistantLauncher.AssistantDependencies dependencies) {
            this.configProvider = new ConfigProvider(dependencies);
            this.preferencesProvider = new PreferencesProvider(dependencies);
            // This PresenterFactory is the app.script.interactor class; the one used for
            // notificationsProvider shares the simple name and is written fully qualified.
            this.cacheProvider = PresenterFactory.create(preferencesProvider);
            this.repositoryProvider = ReminderRepositoryFactory.create(cacheProvider);
            this.apiServiceProvider = new ApiServiceProvider(dependencies);
            this.sessionProvider = SessionProviderFactory.create(apiServiceProvider);
            this.gatewayProvider = ReminderServiceFactory.create(configProvider, repositoryProvider, sessionProvider);
            // ModuleFactory is supplied through its static getInstance, not through a provider
            // backed by the dependencies.
            this.mapperProvider = ReminderInteractorFactory.create(repositoryProvider, ModuleFactory.getInstance());
            this.useCaseProvider = new UseCaseProvider(dependencies);
            this.analyticsProvider = MessagePopupTrackerFactory.create(useCaseProvider);
            this.analyticsTrackerProvider = SurveyPopupTrackerFactory.create(useCaseProvider);
            this.notificationsProvider = presentation.factory.PresenterFactory.create(gatewayProvider, mapperProvider, useCaseProvider, analyticsProvider, analyticsTrackerProvider);
            this.navigatorProvider = ReminderUseCaseFactory.create(configProvider, sessionProvider);
            this.coordinatorProvider = PopupViewModelFactoryFactory.create(navigatorProvider, useCaseProvider);
            // Must come after notificationsProvider and coordinatorProvider, because
            // viewModelProviders reads those two fields while it builds the map.
            this.viewModelClassMap = viewModelProviders(dependencies);
            this.viewModelFactoryDelegate = ViewModelFactoryFactory.create(viewModelClassMap);
            // DoubleCheck keeps the first factory it gets, so every viewModelFactory call returns
            // the same instance. The raw cast drops the generic type, so the ViewModelFactory
            // provider can be used where a ViewModelProvider.Factory provider is expected.
            this.viewModelFactoryProvider = DoubleCheck.provider((Provider) viewModelFactoryDelegate);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return viewModelFactoryProvider.get();
        }

        @Override
        public PaywallView localStore() {
            // Returns the navigation dependency unchanged; checkNotNullFromComponent throws if it
            // is null, so a missing value fails at this call rather than later.
            return Preconditions.checkNotNullFromComponent(dependencies.getNavigation());
        }

        @Override
        public AssistantLauncher.Provider<AssistantStrings> analyticsHandler() {
            // The same pass-through pattern with a null check, here for the scripts provider.
            return Preconditions.checkNotNullFromComponent(dependencies.getScriptsProvider());
        }

        @Override
        public PopupContent networkService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getStorage());
        }

        @Override
        public AssistantLauncher.Provider<AssistantColors> cacheHandler() {
            return Preconditions.checkNotNullFromComponent(dependencies.getPopupsProvider());
        }

        @Override
        public ToggleContentSlot logger() {
            return Preconditions.checkNotNullFromComponent(dependencies.getTracker());
        }

        /**
         * Leaf provider: each get reads getAssistantApi again and null-checks it. Nothing is
         * cached.
         */
        private static final class ApiServiceProvider implements Provider<AssistantApi> {

            private final AssistantLauncher.AssistantDependencies dependencies;

            ApiServiceProvider(AssistantLauncher.AssistantDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AssistantApi get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAssistantApi());
            }
        }

        // Maps each ViewModel class to the provider of its creator.
        MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> viewModelProviders(AssistantLauncher.AssistantDependencies dependencies) {
            // Sized for the two entries put below.
            MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> builder = MapFactory.builder(2);
            // The raw casts let the typed providers be stored as providers of creator functions.
            // ConversationViewModel's entry is backed by notificationsProvider, which must already
            // be set when this runs.
            builder.put(ConversationViewModel.class, (Provider) notificationsProvider);
            // PopupViewModel's entry is backed by coordinatorProvider, with the same ordering
            // requirement.
            builder.put(PopupViewModel.class, (Provider) coordinatorProvider);
            return builder.build();
        }

        /**
         * Leaf provider that returns getScriptRepository on every get, with a null check and no
         * caching.
         */
        private static final class ConfigProvider implements Provider<GetScriptLocaleUseCase> {

            private final AssistantLauncher.AssistantDependencies dependencies;

            ConfigProvider(AssistantLauncher.AssistantDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GetScriptLocaleUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getScriptRepository());
            }
        }

        /**
         * Leaf provider that returns getPopupRepository on every get, null-checked.
         */
        private static final class PreferencesProvider implements Provider<ScriptParamUseCase> {

            private final AssistantLauncher.AssistantDependencies dependencies;

            PreferencesProvider(AssistantLauncher.AssistantDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ScriptParamUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getPopupRepository());
            }
        }

        /**
         * Leaf provider that returns getAnalytics on every get. Several use cases and both popup
         * trackers share it.
         */
        private static final class UseCaseProvider implements Provider<CycleTypeUseCase> {

            private final AssistantLauncher.AssistantDependencies dependencies;

            UseCaseProvider(AssistantLauncher.AssistantDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CycleTypeUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }
    }
}
