/*
 * Builds a Dagger component that supplies a ViewModelProvider.Factory for the promo-banner slot
 * screen. factory() returns a factory whose create method pairs an AppComponent with fresh
 * PromoBannerModule and BannerModule instances. ComponentImpl.initialize then wires the providers:
 * adapters that pull dependencies out of the AppComponent feed banner use-case factories, which
 * end in an initializer registered for SlotHostViewModel in a one-entry map. That map feeds a
 * ViewModelFactory, wrapped in DoubleCheck so getViewModelFactory returns one shared instance per
 * component. The adapters and the factories in this package resolve their inputs only when get()
 * is called.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import banner.interactor.CanShowBannerUseCase;
import banner.interactor.GetActualBannerUseCase;
import banner.interactor.GetNewBannerByPriorityUseCase;
import banner.interactor.GetEvveToUseCase;
import banner.interactor.SaveBannerVisibilityUseCase;
import banner.interactor.SubscribeToSlotInvalidateUseCase;

import banner.cache.BannerCache;

import app.common.KeyValueStore;

import cycle.usecase.CycleTypeUseCase;

import app.di2.AppComponent;

import app.holiday.di.HolidayFactory;
import holiday.HolidayFactoryFactory;

import initializer.SlotHostViewModelInitializer;
import initializer.SlotHostViewModelInitializerFactory;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;

import placement.BannerPlacement;

import app.profile.interactor.GetDaysSinceProfileUseCase;
import app.profile.interactor.GetUserUseCase;

import app.promo.GetPromoBannersUseCase;

import app.promo.model.PromoBannerRepository;

import provider.ActualBannerUseCaseFactory;
import provider.BannerModule;
import provider.BannerVisibilityCheckFactory;
import provider.NewBannerByPriorityUseCaseFactory;
import provider.PromoBannersUseCaseFactory;
import provider.SaveBannerVisibilityUseCaseFactory;
import provider.SlotInvalidateUseCaseFactory;

import session.SessionStore;

import app.banner.slot2.SlotHostViewModel;

import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;

import banner.check.BannerVisibilityCheck;

public final class DaggerComponentFactory {

  /**
   * Each call returns a new factory object that holds no state, so components created from it
   * share only the AppComponent passed to create.
   */
  public static PromoBannerComponent.Factory factory() {
    return new DaggerComponentFactory.ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements PromoBannerComponent.Factory {
    /**
     * Throws NullPointerException on a null AppComponent. Each call builds new module instances,
     * and so a separate graph with its own memoized ViewModelFactory.
     */
    @Override
    public PromoBannerComponent create(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      return new DaggerComponentFactory.ComponentImpl(
          new PromoBannerModule(), new BannerModule(), appComponent);
    }
  }

  private static final class ComponentImpl implements PromoBannerComponent {
    /**
     * The providers are kept as fields because later factories and mapViewModels take them as
     * arguments. All of them are assigned once in initialize.
     */
    Provider<Map<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>>
        mapOfClassOfAndProviderOfViewModelProvider;

    Provider<HolidayFactory> holidayFactoryProvider;

    Provider<SessionStore> analyticsProvider;

    Provider<CycleTypeUseCase> cycleTypeUseCaseProvider;

    Provider<GetEvveToUseCase> appStateFactoryProvider;

    Provider<GetPromoBannersUseCase> storageFactoryProvider;

    Provider<PromoBannerRepository> getPromoBannersPrefsProvider;

    Provider<Map<BannerPlacement, CanShowBannerUseCase>> processorMapFactoryProvider;

    Provider<GetUserUseCase> dayUseCaseProvider;

    Provider<GetDaysSinceProfileUseCase> daysSinceOnBoardingUseCaseProvider;

    Provider<KeyValueStore> healthRepositoryProvider;

    Provider<BannerVisibilityCheck> configFactoryProvider;

    Provider<CanShowBannerUseCase> processorFactoryProvider;

    Provider<GetNewBannerByPriorityUseCase> handlerFactoryProvider;

    Provider<BannerCache> bannerCacheServiceProvider;

    Provider<GetActualBannerUseCase> dispatcherFactoryProvider;

    Provider<SaveBannerVisibilityUseCase> useCaseFactoryProvider;

    Provider<SubscribeToSlotInvalidateUseCase> sinkFactoryProvider;

    Provider<SlotHostViewModelInitializer> slotHostViewModelInitializerProvider;

    Provider<ViewModelFactory> viewModelFactoryProvider;

    Provider<ViewModelProvider.Factory> getViewModelFactoryProvider;

    private final ComponentImpl componentImpl = this;

    ComponentImpl(
        PromoBannerModule promoBannerModule,
        BannerModule bannerModule,
        AppComponent appComponent) {
      initialize(promoBannerModule, bannerModule, appComponent);
    }

    /**
     * Order matters here. Each create call or adapter is given the provider objects as they are at
     * that moment, so a provider must be assigned before any line that passes it on; moving a line
     * above its dependency would hand null to the factory. For example, processorFactoryProvider
     * needs processorMapFactoryProvider and configFactoryProvider, and both are set above it.
     */
    private void initialize(
        final PromoBannerModule promoBannerModule,
        final BannerModule bannerModule,
        final AppComponent appComponent) {
      // The adapters created in this method read from appComponent on each get(), so nothing is
      // fetched from it during wiring.
      this.analyticsProvider = new SessionStoreProvider(appComponent);
      this.holidayFactoryProvider = HolidayFactoryFactory.create(analyticsProvider);
      this.cycleTypeUseCaseProvider = new CycleTypeUseCaseProvider(appComponent);
      this.getPromoBannersPrefsProvider = new PromoBannerRepositoryProvider(appComponent);
      // The chain runs from the promo banner repository to the PromoBannersUseCase, then through
      // FeatureFactory to GetEvveToUseCase.
      this.storageFactoryProvider =
          PromoBannersUseCaseFactory.create(bannerModule, getPromoBannersPrefsProvider);
      this.appStateFactoryProvider =
          FeatureFactory.create(promoBannerModule, storageFactoryProvider);
      this.processorMapFactoryProvider = ProcessorMapFactory.create(promoBannerModule);
      this.dayUseCaseProvider = new GetUserUseCaseProvider(appComponent);
      this.daysSinceOnBoardingUseCaseProvider = new GetDaysSinceProfileUseCaseProvider(appComponent);
      this.healthRepositoryProvider = new KeyValueStoreProvider(appComponent);
      // The visibility check combines three AppComponent-backed providers. ProcessorFactory then
      // merges it with the module's processor map to produce the CanShowBannerUseCase.
      this.configFactoryProvider =
          BannerVisibilityCheckFactory.create(
              bannerModule,
              dayUseCaseProvider,
              daysSinceOnBoardingUseCaseProvider,
              healthRepositoryProvider);
      this.processorFactoryProvider =
          ProcessorFactory.create(
              promoBannerModule, processorMapFactoryProvider, configFactoryProvider);
      // processorFactoryProvider is passed to both the priority use case and the actual-banner use
      // case. It is not memoized, so each get() calls the module's provider method again.
      this.handlerFactoryProvider =
          NewBannerByPriorityUseCaseFactory.create(
              bannerModule, appStateFactoryProvider, processorFactoryProvider);
      // One BannerCacheProvider is shared by the actual-banner, save-visibility and
      // slot-invalidate factories. Each get() asks appComponent.getBannerService() again.
      this.bannerCacheServiceProvider = new BannerCacheProvider(appComponent);
      this.dispatcherFactoryProvider =
          ActualBannerUseCaseFactory.create(
              bannerModule,
              handlerFactoryProvider,
              processorFactoryProvider,
              bannerCacheServiceProvider);
      this.useCaseFactoryProvider =
          SaveBannerVisibilityUseCaseFactory.create(bannerModule, bannerCacheServiceProvider);
      this.sinkFactoryProvider = SlotInvalidateUseCaseFactory.create(bannerModule, bannerCacheServiceProvider);
      // This field must be assigned before mapViewModels runs, because that method reads the field
      // rather than one of its parameters.
      this.slotHostViewModelInitializerProvider =
          SlotHostViewModelInitializerFactory.create(
              holidayFactoryProvider,
              cycleTypeUseCaseProvider,
              dispatcherFactoryProvider,
              useCaseFactoryProvider,
              sinkFactoryProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider =
          mapViewModels(promoBannerModule, bannerModule, appComponent);
      this.viewModelFactoryProvider =
          ViewModelFactoryFactory.create(mapOfClassOfAndProviderOfViewModelProvider);
      // DoubleCheck memoizes the first get() result in a thread-safe way, so every
      // getViewModelFactory call on this component returns the same factory object.
      this.getViewModelFactoryProvider =
          DoubleCheck.provider(viewModelFactoryProvider);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return getViewModelFactoryProvider.get();
    }

    /**
     * The map is sized for one entry, and SlotHostViewModel is its only key, so no other ViewModel
     * class has an entry in it.
     */
    MapFactory<Class<? extends ViewModel>, Function1<CreationExtras, ViewModel>>
        mapViewModels(
            PromoBannerModule promoBannerModule,
            BannerModule bannerModule,
            AppComponent appComponent) {
      MapFactory.Builder builder = MapFactory.builder(1);
      builder.put(SlotHostViewModel.class, slotHostViewModelInitializerProvider);
      return builder.build();
    }

    /**
     * Exposes appComponent.getNavigator() as the SessionStore dependency, looking it up again on
     * each get(). checkNotNullFromComponent throws NullPointerException if the component returns
     * null.
     */
    private static final class SessionStoreProvider implements Provider<SessionStore> {
      private final AppComponent appComponent;

      SessionStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNavigator());
      }
    }

    /**
     * Supplies CycleTypeUseCase from appComponent.getEventTracker(), with the same null check and
     * a new lookup on each call.
     */
    private static final class CycleTypeUseCaseProvider implements Provider<CycleTypeUseCase> {
      private final AppComponent appComponent;

      CycleTypeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CycleTypeUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEventTracker());
      }
    }

    /**
     * Supplies PromoBannerRepository from appComponent.getBannerRepository() on each get(),
     * throwing if it returns null.
     */
    private static final class PromoBannerRepositoryProvider
        implements Provider<PromoBannerRepository> {
      private final AppComponent appComponent;

      PromoBannerRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PromoBannerRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBannerRepository());
      }
    }

    /**
     * Supplies GetUserUseCase from appComponent.getDayUseCase() on each get(), throwing if it
     * returns null.
     */
    private static final class GetUserUseCaseProvider implements Provider<GetUserUseCase> {
      private final AppComponent appComponent;

      GetUserUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetUserUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDayUseCase());
      }
    }

    /**
     * Supplies GetDaysSinceProfileUseCase from appComponent.getDaysSinceOnBoardingUseCase() on
     * each get(), throwing if it returns null.
     */
    private static final class GetDaysSinceProfileUseCaseProvider
        implements Provider<GetDaysSinceProfileUseCase> {
      private final AppComponent appComponent;

      GetDaysSinceProfileUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetDaysSinceProfileUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDaysSinceOnBoardingUseCase());
      }
    }

    /**
     * Supplies KeyValueStore from appComponent.getHealthRepository() on each get(), throwing if it
     * returns null.
     */
    private static final class KeyValueStoreProvider implements Provider<KeyValueStore> {
      private final AppComponent appComponent;

      KeyValueStoreProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public KeyValueStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHealthRepository());
      }
    }

    /**
     * Supplies BannerCache from appComponent.getBannerService() on each get(); a null result
     * throws as in the other adapters.
     */
    private static final class BannerCacheProvider implements Provider<BannerCache> {
      private final AppComponent appComponent;

      BannerCacheProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BannerCache get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBannerService());
      }
    }
  }
}
