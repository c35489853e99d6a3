package app.di.calendar;

import app.content2.TrackEventUseCase;

import banners.slots.VirtualSlotO;

import session.usecase.SessionFetchAction;

import banner.interactor.GetActualBannerUseCase;

import banner.check.SlotLaunchRecorder;

import ads.AdInitializer;

import app.launcher.RensaLinSlotLauncher;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

/**
 * This produces VirtualSlotO for EditModePresenterFactory from six dependencies. One of them,
 * SlotLaunchRecorder, comes from TrackerFactory.
 */
public final class NotifierFactory implements d_2<VirtualSlotO> {
    private final EditModeModule module;
    private final j_2<AdInitializer> configProvider;
    private final j_2<SlotLaunchRecorder> repositoryProvider;
    private final j_2<SessionFetchAction> cacheProvider;
    private final j_2<TrackEventUseCase> settingsProvider;
    private final j_2<GetActualBannerUseCase> schedulerProvider;
    private final j_2<RensaLinSlotLauncher> dispatcherProvider;

    private NotifierFactory(EditModeModule module, j_2<AdInitializer> configProvider, j_2<SlotLaunchRecorder> repositoryProvider, j_2<SessionFetchAction> cacheProvider, j_2<TrackEventUseCase> settingsProvider, j_2<GetActualBannerUseCase> schedulerProvider, j_2<RensaLinSlotLauncher> dispatcherProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static NotifierFactory create(EditModeModule module, j_2<AdInitializer> configProvider, j_2<SlotLaunchRecorder> repositoryProvider, j_2<SessionFetchAction> cacheProvider, j_2<TrackEventUseCase> settingsProvider, j_2<GetActualBannerUseCase> schedulerProvider, j_2<RensaLinSlotLauncher> dispatcherProvider) {
        return new NotifierFactory(module, configProvider, repositoryProvider, cacheProvider, settingsProvider, schedulerProvider, dispatcherProvider);
    }

    /**
     * The arguments must follow module.provideVirtualSlot: AdInitializer, the mark-launched use case,
     * SessionFetchAction, TrackEventUseCase, GetActualBannerUseCase, RensaLinSlotLauncher. The names
     * config, repository, cache, settings, scheduler and dispatcher are labels only.
     */
    public static VirtualSlotO provideNotifier(EditModeModule module, AdInitializer config, SlotLaunchRecorder repository, SessionFetchAction cache, TrackEventUseCase settings, GetActualBannerUseCase scheduler, RensaLinSlotLauncher dispatcher) {
        return i_2.f(module.provideVirtualSlot(config, repository, cache, settings, scheduler, dispatcher));
    }

    @Override
    public VirtualSlotO get() {
        // Each call resolves all six providers in parameter order and returns whatever the module
        // builds.
        return provideNotifier(module, configProvider.get(), repositoryProvider.get(), cacheProvider.get(), settingsProvider.get(), schedulerProvider.get(), dispatcherProvider.get());
    }
}
