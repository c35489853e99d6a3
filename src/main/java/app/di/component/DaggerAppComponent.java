package app.di.component;

import ah0.c_2;
import ah0.g_2;
import ah0.i_2;
import ah0.j_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.placement.RatePlacement;
import app.banner.slot2.SlotHostViewModel;
import app.common.KeyValueStore;
import app.core.CoreComponent;
import app.display.SdkSettings;
import app.di.provider2.BannerModule;
import app.di.provider2.BannerVisibilityCheckFactory;
import app.di.provider2.GetActualBannerUseCaseFactory;
import app.di.provider2.GetNewBannerByPriorityUseCaseFactory;
import app.di.provider2.GetPromoBannersUseCaseFactory;
import app.di.provider2.SaveBannerVisibilityUseCaseFactory;
import app.di.provider2.SubscribeToSlotInvalidateUseCaseFactory;
import app.holiday.di.HolidayFactory;
import app.holiday.di.ViewModelFactory;
import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;
import app.promo.GetPromoBannersUseCase;
import app.promo.model.PromoBannerRepository;
import app.ralsanor.SetRateRestrictionsUseCase;
import app.viewmodel4.ViewModelFactory2;
import app.viewmodel4.ViewModelFactoryModule;
import banner.cache.BannerCache;
import banner.check.BannerVisibilityCheck;
import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;
import cycle.usecase.CycleTypeUseCase;
import session.SessionStore;
import session.usecase.SessionFetchAction;
import session.usecase.SessionFetchActionFactory;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DaggerAppComponent {
    /**
     * Each call returns a new builder, so components made from separate calls share nothing built
     * here.
     */
    public static AppComponent.Factory builder() {
        return new ComponentBuilderFactory();
    }

    private static final class ComponentBuilderFactory implements AppComponent.Factory {
        @Override
        public AppComponent create(CoreComponent coreComponent) {
            // Runs on coreComponent before any module or provider is created.
            i_2.b(coreComponent);
            // Both modules are made here, fresh for each component; callers never supply them.
            return new AppComponentImpl(new PromoBannerModule(), new BannerModule(), coreComponent);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private final AppComponentImpl appComponentImpl = this;

        j_2<SessionStore> sessionStoreProvider;

        j_2<SessionFetchAction> sessionFetchActionFactoryProvider;

        j_2<CycleTypeUseCase> cycleTypeUseCaseProvider;

        j_2<PromoBannerRepository> promoBannerRepositoryProvider;

        j_2<GetPromoBannersUseCase> getPromoBannersUseCaseProvider;

        j_2<GetEvveToUseCase> statsUseCaseProvider;

        j_2<KeyValueStore> keyValueStoreProvider;

        j_2<SdkSettings> sdkSettingsProvider;

        j_2<SetRateRestrictionsUseCase> insightsUseCaseProvider;

        /**
         * Two fields share the CanShowBannerUseCase type: this one fills the RATE entry of the
         * placement map, and chartStatsProvider is built from that map. Swapping them still
         * compiles, so check wiring by role.
         */
        j_2<CanShowBannerUseCase> statsRepositoryProvider;

        j_2<Map<RatePlacement, CanShowBannerUseCase>> mapOfRatePlacementAndCanShowBannerUseCaseProvider;

        j_2<GetUserUseCase> getUserUseCaseProvider;

        j_2<GetDaysSinceProfileUseCase> getDaysSinceProfileUseCaseProvider;

        j_2<BannerVisibilityCheck> bannerVisibilityCheckProvider;

        j_2<CanShowBannerUseCase> chartStatsProvider;

        j_2<GetNewBannerByPriorityUseCase> getNewBannerByPriorityUseCaseProvider;

        j_2<BannerCache> bannerCacheProvider;

        j_2<GetActualBannerUseCase> getActualBannerUseCaseProvider;

        j_2<SaveBannerVisibilityUseCase> saveBannerVisibilityUseCaseProvider;

        j_2<SubscribeToSlotInvalidateUseCase> subscribeToSlotInvalidateUseCaseProvider;

        j_2<ViewModelFactory> viewModelFactoryProvider;

        j_2<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>> mapOfClassOfAndFunction1OfCreationExtrasAndViewModelProvider;

        j_2<ViewModelFactory2> viewModelFactoryProvider2;

        j_2<ViewModelProvider.Factory> factoryProvider;

        /**
         * All providers are assigned inside initialize; the component holds no other state before
         * it runs.
         */
        AppComponentImpl(PromoBannerModule promoBannerModuleParam, BannerModule bannerModuleParam, CoreComponent coreComponentParam) {
            initialize(promoBannerModuleParam, bannerModuleParam, coreComponentParam);

        }

        @Override
        public ViewModelProvider.Factory getViewModelFactory() {
            // Goes through factoryProvider, the last provider set in initialize.
            return factoryProvider.get();
        }

        private void initialize(final PromoBannerModule promoBannerModuleParam,
                final BannerModule bannerModuleParam, final CoreComponent coreComponentParam) {
            this.sessionStoreProvider = new SessionStoreProvider(coreComponentParam);
            this.sessionFetchActionFactoryProvider = SessionFetchActionFactory.create(sessionStoreProvider);
            this.cycleTypeUseCaseProvider = new CycleTypeUseCaseProvider(coreComponentParam);
            this.promoBannerRepositoryProvider = new PromoBannerRepositoryProvider(coreComponentParam);
            this.getPromoBannersUseCaseProvider = GetPromoBannersUseCaseFactory.create(bannerModuleParam, promoBannerRepositoryProvider);
            this.statsUseCaseProvider = StatsUseCaseFactory.create(promoBannerModuleParam, getPromoBannersUseCaseProvider);
            this.keyValueStoreProvider = new KeyValueStoreProvider(coreComponentParam);
            this.sdkSettingsProvider = new SdkSettingsProvider(coreComponentParam);
            this.insightsUseCaseProvider = InsightsUseCaseFactory.create(promoBannerModuleParam, keyValueStoreProvider, sdkSettingsProvider);
            this.statsRepositoryProvider = StatsRepositoryFactory.create(promoBannerModuleParam, keyValueStoreProvider, sdkSettingsProvider, insightsUseCaseProvider);
            // Must follow statsRepositoryProvider, since the map builder reads that field when it
            // runs.
            this.mapOfRatePlacementAndCanShowBannerUseCaseProvider = buildMapOfRatePlacementAndCanShowBannerUseCase(promoBannerModuleParam, bannerModuleParam, coreComponentParam);
            this.getUserUseCaseProvider = new GetUserUseCaseProvider(coreComponentParam);
            this.getDaysSinceProfileUseCaseProvider = new GetDaysSinceProfileUseCaseProvider(coreComponentParam);
            this.bannerVisibilityCheckProvider = BannerVisibilityCheckFactory.create(bannerModuleParam, getUserUseCaseProvider, getDaysSinceProfileUseCaseProvider, keyValueStoreProvider);
            // Needs both the placement map and the visibility check already assigned.
            this.chartStatsProvider = ChartStatsProviderFactory.create(promoBannerModuleParam, mapOfRatePlacementAndCanShowBannerUseCaseProvider, bannerVisibilityCheckProvider);
            // Depends on statsUseCaseProvider and chartStatsProvider, so it stays below both.
            this.getNewBannerByPriorityUseCaseProvider = GetNewBannerByPriorityUseCaseFactory.create(bannerModuleParam, statsUseCaseProvider, chartStatsProvider);
            this.bannerCacheProvider = new BannerCacheProvider(coreComponentParam);
            // bannerCacheProvider is also shared by the save and subscribe use cases below; all
            // three see the same core lookup.
            this.getActualBannerUseCaseProvider = GetActualBannerUseCaseFactory.create(bannerModuleParam, getNewBannerByPriorityUseCaseProvider, chartStatsProvider, bannerCacheProvider);
            this.saveBannerVisibilityUseCaseProvider = SaveBannerVisibilityUseCaseFactory.create(bannerModuleParam, bannerCacheProvider);
            this.subscribeToSlotInvalidateUseCaseProvider = SubscribeToSlotInvalidateUseCaseFactory.create(bannerModuleParam, bannerCacheProvider);
            this.viewModelFactoryProvider = HolidayFactory.create(sessionFetchActionFactoryProvider, cycleTypeUseCaseProvider, getActualBannerUseCaseProvider, saveBannerVisibilityUseCaseProvider, subscribeToSlotInvalidateUseCaseProvider);
            // Must come after viewModelFactoryProvider, which the builder reads as the
            // SlotHostViewModel entry.
            this.mapOfClassOfAndFunction1OfCreationExtrasAndViewModelProvider = buildMapOfClassOfAndFunction1OfCreationExtrasAndViewModel(promoBannerModuleParam, bannerModuleParam, coreComponentParam);
            this.viewModelFactoryProvider2 = ViewModelFactoryModule.create(mapOfClassOfAndFunction1OfCreationExtrasAndViewModelProvider);
            // Wrapped last; getViewModelFactory reads only this field, so anything it depends on
            // must be set above.
            this.factoryProvider = c_2.b(viewModelFactoryProvider2);
        }

        g_2<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>> buildMapOfClassOfAndFunction1OfCreationExtrasAndViewModel(
                PromoBannerModule promoBannerModuleParam,
                BannerModule bannerModuleParam, CoreComponent coreComponentParam) {
            // Size 1 matches the single entry put below; the three parameters are not used.
            final g_2.b_2 mapBuilder = g_2.b(1);
            mapBuilder.c(SlotHostViewModel.class, viewModelFactoryProvider);
            return mapBuilder.b();
        }

        g_2<RatePlacement, CanShowBannerUseCase> buildMapOfRatePlacementAndCanShowBannerUseCase(
                PromoBannerModule promoBannerModuleParam,
                BannerModule bannerModuleParam, CoreComponent coreComponentParam) {
            // Only RatePlacement.RATE is put; the parameters are not used.
            final g_2.b_2<RatePlacement, CanShowBannerUseCase> mapBuilder = g_2.b(1);
            mapBuilder.c(RatePlacement.RATE, statsRepositoryProvider);
            return mapBuilder.b();
        }

        /**
         * Holds no value itself; each get() asks the core component again. Getter names differ
         * from the returned types, so go by type.
         */
        private static final class SessionStoreProvider implements j_2<SessionStore> {
            private final CoreComponent coreComponent;

            SessionStoreProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public SessionStore get() {
                return i_2.e(coreComponent.getNavigator());
            }
        }

        /**
         * Same pattern: a fresh lookup through getEventTracker() on every get().
         */
        private static final class CycleTypeUseCaseProvider implements j_2<CycleTypeUseCase> {
            private final CoreComponent coreComponent;

            CycleTypeUseCaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public CycleTypeUseCase get() {
                return i_2.e(coreComponent.getEventTracker());
            }
        }

        /**
         * Same pattern: getBannerRepository() is called again on each get().
         */
        private static final class PromoBannerRepositoryProvider implements j_2<PromoBannerRepository> {
            private final CoreComponent coreComponent;

            PromoBannerRepositoryProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public PromoBannerRepository get() {
                return i_2.e(coreComponent.getBannerRepository());
            }
        }

        /**
         * Same pattern: the store comes from getHealthRepository() on each get().
         */
        private static final class KeyValueStoreProvider implements j_2<KeyValueStore> {
            private final CoreComponent coreComponent;

            KeyValueStoreProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KeyValueStore get() {
                return i_2.e(coreComponent.getHealthRepository());
            }
        }

        /**
         * Same pattern: getDataRepository() is asked on every get().
         */
        private static final class SdkSettingsProvider implements j_2<SdkSettings> {
            private final CoreComponent coreComponent;

            SdkSettingsProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public SdkSettings get() {
                return i_2.e(coreComponent.getDataRepository());
            }
        }

        /**
         * Same pattern: getDayUseCase() is asked on every get().
         */
        private static final class GetUserUseCaseProvider implements j_2<GetUserUseCase> {
            private final CoreComponent coreComponent;

            GetUserUseCaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public GetUserUseCase get() {
                return i_2.e(coreComponent.getDayUseCase());
            }
        }

        /**
         * Same pattern: getDaysSinceOnBoardingUseCase() is called on each get().
         */
        private static final class GetDaysSinceProfileUseCaseProvider implements j_2<GetDaysSinceProfileUseCase> {
            private final CoreComponent coreComponent;

            GetDaysSinceProfileUseCaseProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public GetDaysSinceProfileUseCase get() {
                return i_2.e(coreComponent.getDaysSinceOnBoardingUseCase());
            }
        }

        /**
         * Same pattern; this lookup feeds three use cases in initialize.
         */
        private static final class BannerCacheProvider implements j_2<BannerCache> {
            private final CoreComponent coreComponent;

            BannerCacheProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BannerCache get() {
                return i_2.e(coreComponent.getBannerCacheService());
            }
        }
    }
}
