/*
 * Wires the ad screen's dependency graph by hand and exposes one ViewModelProvider.Factory per
 * component. newFactory returns a ComponentFactory, whose create null-checks its arguments and
 * builds a ComponentImpl. The constructor runs initialize once, assigning every provider field in
 * dependency order. Values from AppComponent come through small nested providers that look them up
 * on each get. Use cases, the AdViewModel initializer and the final factory are wrapped in
 * DoubleCheck, so each is built once per component, on first request.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import analytics.TrackEventUseCase;

import admodule.ServiceModule;
import admodule.UseCaseModule;
import admodule.ViewModelModule;

import ads.CanShowAdUseCase;
import app.ads.BannerPaddingsProvider;
import app.ads.RecordAdClickUseCase;
import app.ads.MarkAdHiddenUseCase;
import app.ads.MarkAdShownUseCase;

import ads.AdInitializer;

import adviewmodel.AdViewModel;

import app.di4.AppComponent;
import app.experiments.StopAdMobExperiment;
import app.onboarding4.GetDaysSinceProfileDateAction;
import app.onboarding4.GetProfileUseCase;
import app.session.SessionHandler;
import app.session2.GetSession;
import app.session2.GetSessionProvider;
import app.session3.SdkSession;
import app.splittest.SplitTestToggle;

import app.installation.CountryCodeProvider;

import app.viewmodel4.ViewModelFactory;
import di.viewmodel.DaggerViewModelFactoryProvider;

import kotlin.jvm.functions.Function1;

import remoteconfig.RemoteConfigService;

import storage.Storage;

import java.util.Map;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

// Builds the component that supplies the view model factory for the ad screen.
public final class ViewModelComponent {

    /**
     * Each call returns a new ComponentFactory. The factory holds no state, so separate calls
     * behave the same.
     */
    public static AdComponent.Factory newFactory() {
        return new ComponentFactory();
    }

    private static final class ComponentFactory implements AdComponent.Factory {

        @Override
        public AdComponent create(AppComponent appComponent, androidx.activity.j_2 context) {
            // Both arguments pass through Preconditions.checkNotNull before any provider is built. Every component
            // gets its own new ViewModelModule.
            Preconditions.checkNotNull(appComponent);
            Preconditions.checkNotNull(context);
            return new ComponentImpl(new ViewModelModule(), appComponent, context);
        }

    }

    /**
     * Every provider field is set once, in initialize, and is not reassigned afterwards in this
     * class.
     */
    private static final class ComponentImpl implements AdComponent {

        /**
         * The fields backed by nested classes (info, repo, prefs, analytics, storage, config,
         * account, notifier, settings and data) are AppComponent adapters. The remaining fields
         * are built from them.
         */
        Provider<AdInitializer> infoProvider;

        Provider<Storage> repoProvider;

        Provider<GetProfileUseCase> prefsProvider;

        Provider<SdkSession> analyticsProvider;

        Provider<CountryCodeProvider> storageProvider;

        Provider<GetDaysSinceProfileDateAction> configProvider;

        Provider<TrackEventUseCase> accountProvider;

        Provider<SplitTestToggle> notifierProvider;

        Provider<StopAdMobExperiment> serviceProvider;

        Provider<CanShowAdUseCase> coreRepoProvider;

        Provider<SessionHandler> settingsProvider;

        Provider<GetSession> modelProvider;

        Provider<MarkAdShownUseCase> markAdShownUseCaseProvider;

        Provider<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider;

        Provider<RemoteConfigService> dataProvider;

        Provider<BannerPaddingsProvider> getAdPaddingUseCaseProvider;

        Provider<RecordAdClickUseCase> markAdClickedUseCaseProvider;

        Provider<Function1<CreationExtras, ViewModel>> initializerProvider;

        Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> initializerMapProvider;

        Provider<ViewModelFactory> factoryProvider;

        Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

        private final ComponentImpl self = this;

        ComponentImpl(ViewModelModule viewModelModuleParam, AppComponent appComponentParam, androidx.activity.j_2 activity) {
            // All provider fields start null until initialize assigns them, so this call must
            // finish before getViewModelFactory is used.
            initialize(viewModelModuleParam, appComponentParam, activity);
        }

        /**
         * Each factory receives the field values current at its call, so a field used before its
         * own assignment line would be passed as null. For example, serviceProvider needs
         * repoProvider, accountProvider and notifierProvider assigned above it, and
         * coreRepoProvider needs serviceProvider.
         */
        private void initialize(final ViewModelModule viewModelModuleParam, final AppComponent appComponentParam, final androidx.activity.j_2 activity) {
            this.infoProvider = new AppInfoProvider(appComponentParam);
            this.repoProvider = new RepoProvider(appComponentParam);
            this.prefsProvider = new PrefsProvider(appComponentParam);
            this.analyticsProvider = new AnalyticsProvider(appComponentParam);
            this.storageProvider = new StorageProvider(appComponentParam);
            this.configProvider = new ConfigProvider(appComponentParam);
            this.accountProvider = new AccountProvider(appComponentParam);
            this.notifierProvider = new NotifierProvider(appComponentParam);
            // DoubleCheck makes the service a single instance per component, shared by
            // coreRepoProvider and every later get.
            this.serviceProvider = DoubleCheck.provider(ServiceModule.provideService(viewModelModuleParam, this.repoProvider, this.accountProvider, this.notifierProvider));
            this.coreRepoProvider = DoubleCheck.provider(UseCaseModule.provideCanShowAdUseCase(viewModelModuleParam, this.repoProvider, this.prefsProvider, this.analyticsProvider, this.storageProvider, this.configProvider, this.serviceProvider));
            this.settingsProvider = new SettingsProvider(appComponentParam);
            // Built from settingsProvider, so that field must be assigned first. Unlike its
            // neighbours, this provider is not wrapped in DoubleCheck.
            this.modelProvider = GetSessionProvider.create(this.settingsProvider);
            // Three ad use cases share repoProvider, which reads storage from AppComponent on each
            // get. Each use case is cached by DoubleCheck, and its factory reads repoProvider once
            // per build, so storage is read once per use case.
            this.markAdShownUseCaseProvider = DoubleCheck.provider(MarkAdShownUseCaseProvider.create(this.repoProvider, this.modelProvider));
            this.markAdHiddenUseCaseProvider = DoubleCheck.provider(MarkAdHiddenUseCaseProvider.create(this.repoProvider));
            this.dataProvider = new DataProvider(appComponentParam);
            // Depends only on dataProvider, which is why dataProvider is assigned on the line
            // above.
            this.getAdPaddingUseCaseProvider = DoubleCheck.provider(DataUseCaseProvider.create(this.dataProvider));
            this.markAdClickedUseCaseProvider = DoubleCheck.provider(MarkAdClickedUseCaseProvider.create(this.repoProvider));
            // Passes the seven providers in the parameter order InitializerProvider.create
            // expects. DoubleCheck builds the Function1 on first get and reuses it afterwards.
            this.initializerProvider = DoubleCheck.provider(InitializerProvider.create(this.infoProvider, this.coreRepoProvider, this.accountProvider, this.markAdShownUseCaseProvider, this.markAdHiddenUseCaseProvider, this.getAdPaddingUseCaseProvider, this.markAdClickedUseCaseProvider));
            // Must run after initializerProvider is set, because createInitializerMap reads that
            // field to fill the map.
            this.initializerMapProvider = this.createInitializerMap(viewModelModuleParam, appComponentParam, activity);
            this.factoryProvider = DaggerViewModelFactoryProvider.create(this.initializerMapProvider);
            // Caches the ViewModelFactory, so getViewModelFactory yields one factory per
            // component. The raw Provider cast lets the ViewModelFactory provider serve as a
            // ViewModelProvider.Factory provider.
            this.viewModelFactoryProvider = DoubleCheck.provider((Provider) this.factoryProvider);
        }

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // Returns the same factory instance on every call for this component. The first call
            // is the one that runs factoryProvider.
            return viewModelFactoryProvider.get();
        }

        MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> createInitializerMap(ViewModelModule viewModelModuleParam, AppComponent appComponentParam, androidx.activity.j_2 activity) {
            // Sized for one entry, matching the single put. MapFactory resolves each stored
            // provider when its own get is called; DoubleCheck keeps the AdViewModel initializer
            // the same across those calls.
            MapFactory.Builder<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> mapBuilder = MapFactory.builder(1);
            mapBuilder.put(AdViewModel.class, this.initializerProvider);
            return mapBuilder.build();
        }

        /**
         * This and the other nested providers below read from AppComponent on every get and pass
         * the result through Preconditions.checkNotNullFromComponent. None of them keeps a value.
         */
        private static final class AppInfoProvider implements Provider<AdInitializer> {

            private final AppComponent component;
            AppInfoProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public AdInitializer get() {
                // checkNotNullFromComponent throws a NullPointerException if AppComponent returns
                // null, so a null value surfaces on the first get, not when the provider is built.
                return Preconditions.checkNotNullFromComponent(component.getAdService());
            }
        }

        private static final class RepoProvider implements Provider<Storage> {

            private final AppComponent component;
            RepoProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public Storage get() {
                // repoProvider feeds five factories built in initialize, and each of those reads a
                // fresh lookup from AppComponent.
                return Preconditions.checkNotNullFromComponent(component.getStorage());
            }
        }

        private static final class PrefsProvider implements Provider<GetProfileUseCase> {

            private final AppComponent component;
            PrefsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public GetProfileUseCase get() {
                // prefsProvider is read only by coreRepoProvider's factory, which DoubleCheck
                // caches, so this lookup normally runs once per component.
                return Preconditions.checkNotNullFromComponent(component.getGetProfileUseCase());
            }
        }

        private static final class AnalyticsProvider implements Provider<SdkSession> {

            private final AppComponent component;
            AnalyticsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public SdkSession get() {
                return Preconditions.checkNotNullFromComponent(component.getSdkSession());
            }
        }

        private static final class StorageProvider implements Provider<CountryCodeProvider> {

            private final AppComponent component;
            StorageProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public CountryCodeProvider get() {
                return Preconditions.checkNotNullFromComponent(component.getGetCountryCodeUseCase());
            }
        }

        private static final class ConfigProvider implements Provider<GetDaysSinceProfileDateAction> {

            private final AppComponent component;
            ConfigProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public GetDaysSinceProfileDateAction get() {
                return Preconditions.checkNotNullFromComponent(component.getGetDaysSinceProfileDateAction());
            }
        }

        private static final class AccountProvider implements Provider<TrackEventUseCase> {

            private final AppComponent component;
            AccountProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public TrackEventUseCase get() {
                return Preconditions.checkNotNullFromComponent(component.getTrackEventUseCase());
            }
        }

        private static final class NotifierProvider implements Provider<SplitTestToggle> {

            private final AppComponent component;
            NotifierProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public SplitTestToggle get() {
                return Preconditions.checkNotNullFromComponent(component.getSplitTestToggle());
            }
        }

        private static final class SettingsProvider implements Provider<SessionHandler> {

            private final AppComponent component;
            SettingsProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public SessionHandler get() {
                return Preconditions.checkNotNullFromComponent(component.getSessionHandler());
            }
        }

        private static final class DataProvider implements Provider<RemoteConfigService> {

            private final AppComponent component;
            DataProvider(AppComponent component) {
                this.component = component;
            }

            @Override
            public RemoteConfigService get() {
                // Read only through DataUseCaseProvider, which DoubleCheck caches, so the remote
                // config service is looked up once per component.
                return Preconditions.checkNotNullFromComponent(component.getRemoteConfigService());
            }
        }

    }
}
