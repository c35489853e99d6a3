/*
 * Supplies VirtualSlotO: get pulls a value from each of six providers, in field order, and
 * provideNotifier forwards them to module.provideVirtualSlot, throwing NullPointerException if it
 * returns null. Its TrackEventUseCase is the app.content2 type. SessionFetchAction is an input
 * type shared with ItemRepositoryFactory and RepositoryFactory.
 */
package app.di.calendar;

import app.content2.TrackEventUseCase;

import banners.slots.VirtualSlotO;

import session.usecase.SessionFetchAction;

import banner.interactor.GetActualBannerUseCase;

import banner.check.SlotLaunchRecorder;

import ads.AdInitializer;

import app.launcher.BannerSlotLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * This produces VirtualSlotO for EditModePresenterFactory from six dependencies. One of them,
 * SlotLaunchRecorder, comes from TrackerFactory.
 */
public final class NotifierFactory implements Factory<VirtualSlotO> {
    private final EditModeModule module;
    /**
     * Field names are labels: configProvider yields AdInitializer, repositoryProvider
     * SlotLaunchRecorder, cacheProvider SessionFetchAction, settingsProvider TrackEventUseCase,
     * schedulerProvider GetActualBannerUseCase and dispatcherProvider BannerSlotLauncher.
     */
    private final Provider<AdInitializer> configProvider;
    private final Provider<SlotLaunchRecorder> repositoryProvider;
    private final Provider<SessionFetchAction> cacheProvider;
    private final Provider<TrackEventUseCase> settingsProvider;
    private final Provider<GetActualBannerUseCase> schedulerProvider;
    private final Provider<BannerSlotLauncher> dispatcherProvider;

    /**
     * Private and only stores references; the six providers are not touched until get, so
     * construction itself resolves nothing.
     */
    private NotifierFactory(EditModeModule module, Provider<AdInitializer> configProvider, Provider<SlotLaunchRecorder> repositoryProvider, Provider<SessionFetchAction> cacheProvider, Provider<TrackEventUseCase> settingsProvider, Provider<GetActualBannerUseCase> schedulerProvider, Provider<BannerSlotLauncher> dispatcherProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and stores them unchecked; a null
     * provider surfaces only as a NullPointerException in get.
     */
    public static NotifierFactory create(EditModeModule module, Provider<AdInitializer> configProvider, Provider<SlotLaunchRecorder> repositoryProvider, Provider<SessionFetchAction> cacheProvider, Provider<TrackEventUseCase> settingsProvider, Provider<GetActualBannerUseCase> schedulerProvider, Provider<BannerSlotLauncher> dispatcherProvider) {
        return new NotifierFactory(module, configProvider, repositoryProvider, cacheProvider, settingsProvider, schedulerProvider, dispatcherProvider);
    }

    /**
     * The arguments must follow module.provideVirtualSlot: AdInitializer, the mark-launched use case,
     * SessionFetchAction, TrackEventUseCase, GetActualBannerUseCase, BannerSlotLauncher. The names
     * config, repository, cache, settings, scheduler and dispatcher are labels only.
     */
    public static VirtualSlotO provideNotifier(EditModeModule module, AdInitializer config, SlotLaunchRecorder repository, SessionFetchAction cache, TrackEventUseCase settings, GetActualBannerUseCase scheduler, BannerSlotLauncher dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideVirtualSlot(config, repository, cache, settings, scheduler, dispatcher));
    }

    /**
     * Every call resolves all six providers afresh and asks the module again; whether the same
     * VirtualSlotO comes back depends on the module and the providers, not on this class.
     */
    @Override
    public VirtualSlotO get() {
        return provideNotifier(module, configProvider.get(), repositoryProvider.get(), cacheProvider.get(), settingsProvider.get(), schedulerProvider.get(), dispatcherProvider.get());
    }
}
