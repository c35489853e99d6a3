/*
 * Builds a VirtualSlotO for Dagger from six dependencies. create only stores the providers, so
 * nothing is resolved until get(). get() then reads each provider and passes the values to the
 * static provideInstance. provideInstance can also be called directly with ready values. Among the
 * inputs, SlotLaunchRecorder is the type ApiClientFactory produces. The result is the type
 * EditModePresenterFactory takes through analyticsProvider.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ads.AdInitializer;
import app.content2.TrackEventUseCase;
import app.launcher.BannerSlotLauncher;
import banner.check.SlotLaunchRecorder;
import banner.interactor.GetActualBannerUseCase;
import banners.slots.VirtualSlotO;
import session.usecase.SessionFetchAction;

public final class ControllerFactory implements Factory<VirtualSlotO> {
    private final EditModeModule module;

    private final Provider<AdInitializer> routerProvider;

    private final Provider<SlotLaunchRecorder> apiProvider;

    private final Provider<SessionFetchAction> eventBusProvider;

    private final Provider<TrackEventUseCase> settingsProvider;

    private final Provider<GetActualBannerUseCase> sessionProvider;

    private final Provider<BannerSlotLauncher> dispatcherProvider;

    /**
     * The constructor, create and provideInstance all list their dependencies in the same order,
     * and get() passes them by position. All six types differ, so swapping two arguments fails to
     * compile rather than sending a value to the wrong parameter.
     */
    private ControllerFactory(EditModeModule module,
                              Provider<AdInitializer> routerProvider,
                              Provider<SlotLaunchRecorder> apiProvider,
                              Provider<SessionFetchAction> eventBusProvider,
                              Provider<TrackEventUseCase> settingsProvider,
                              Provider<GetActualBannerUseCase> sessionProvider,
                              Provider<BannerSlotLauncher> dispatcherProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ControllerFactory create(EditModeModule module,
                                           Provider<AdInitializer> routerProvider,
                                           Provider<SlotLaunchRecorder> apiProvider,
                                           Provider<SessionFetchAction> eventBusProvider,
                                           Provider<TrackEventUseCase> settingsProvider,
                                           Provider<GetActualBannerUseCase> sessionProvider,
                                           Provider<BannerSlotLauncher> dispatcherProvider) {
        return new ControllerFactory(module, routerProvider, apiProvider, eventBusProvider, settingsProvider, sessionProvider, dispatcherProvider);
    }

    public static VirtualSlotO provideInstance(EditModeModule module,
                                               AdInitializer adInitializer,
                                               SlotLaunchRecorder slotLaunchRecorder,
                                               SessionFetchAction sessionFetchAction,
                                               TrackEventUseCase trackEventUseCase,
                                               GetActualBannerUseCase getActualBannerUseCase,
                                               BannerSlotLauncher bannerSlotLauncher) {
        // If provideVirtualSlot returns null, this throws, so a null slot never reaches the
        // presenter that depends on it.
        return Preconditions.checkNotNullFromProvides(module.provideVirtualSlot(adInitializer, slotLaunchRecorder, sessionFetchAction, trackEventUseCase, getActualBannerUseCase, bannerSlotLauncher));
    }

    @Override
    public VirtualSlotO get() {
        // Java evaluates arguments left to right, so the providers are read in this order on every
        // call. No VirtualSlotO is kept between calls; whether the dependencies are reused depends
        // on the providers passed in.
        return provideInstance(module, routerProvider.get(), apiProvider.get(), eventBusProvider.get(), settingsProvider.get(), sessionProvider.get(), dispatcherProvider.get());
    }

}
