package app.inject;

import ah0.d_2;
import ah0.i_2;
import ah0.j_2;
import ads.AdInitializer;
import app.content2.TrackEventUseCase;
import app.launcher.RensaLinSlotLauncher;
import banner.check.SlotLaunchRecorder;
import banner.interactor.GetActualBannerUseCase;
import banners.slots.VirtualSlotO;
import session.usecase.SessionFetchAction;

/**
 * Produces VirtualSlotO, the last dependency of EditModePresenterFactory, from six dependencies.
 * One of them, SlotLaunchRecorder, is what ApiClientFactory produces. Read the type parameters,
 * not the field names, to see what each field supplies.
 */
public final class ControllerFactory implements d_2<VirtualSlotO> {
    private final EditModeModule module;

    private final j_2<AdInitializer> routerProvider;

    private final j_2<SlotLaunchRecorder> apiProvider;

    private final j_2<SessionFetchAction> eventBusProvider;

    private final j_2<TrackEventUseCase> settingsProvider;

    private final j_2<GetActualBannerUseCase> sessionProvider;

    private final j_2<RensaLinSlotLauncher> dispatcherProvider;

    private ControllerFactory(EditModeModule module,
                              j_2<AdInitializer> routerProvider,
                              j_2<SlotLaunchRecorder> apiProvider,
                              j_2<SessionFetchAction> eventBusProvider,
                              j_2<TrackEventUseCase> settingsProvider,
                              j_2<GetActualBannerUseCase> sessionProvider,
                              j_2<RensaLinSlotLauncher> dispatcherProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
        this.apiProvider = apiProvider;
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ControllerFactory create(EditModeModule module,
                                           j_2<AdInitializer> routerProvider,
                                           j_2<SlotLaunchRecorder> apiProvider,
                                           j_2<SessionFetchAction> eventBusProvider,
                                           j_2<TrackEventUseCase> settingsProvider,
                                           j_2<GetActualBannerUseCase> sessionProvider,
                                           j_2<RensaLinSlotLauncher> dispatcherProvider) {
        return new ControllerFactory(module, routerProvider, apiProvider, eventBusProvider, settingsProvider, sessionProvider, dispatcherProvider);
    }

    /**
     * Static, so the slot can be built from six instances a caller already holds. Arguments reach
     * provideVirtualSlot unchanged and in the order received.
     */
    public static VirtualSlotO provideInstance(EditModeModule module,
                                               AdInitializer adInitializer,
                                               SlotLaunchRecorder slotLaunchRecorder,
                                               SessionFetchAction sessionFetchAction,
                                               TrackEventUseCase trackEventUseCase,
                                               GetActualBannerUseCase getActualBannerUseCase,
                                               RensaLinSlotLauncher rensaLinSlotLauncher) {
        return i_2.f(module.provideVirtualSlot(adInitializer, slotLaunchRecorder, sessionFetchAction, trackEventUseCase, getActualBannerUseCase, rensaLinSlotLauncher));
    }

    @Override
    public VirtualSlotO get() {
        // All six fields are read on every call, so each get() asks the module again rather than
        // reusing an earlier slot.
        return provideInstance(module, routerProvider.get(), apiProvider.get(), eventBusProvider.get(), settingsProvider.get(), sessionProvider.get(), dispatcherProvider.get());
    }

}
