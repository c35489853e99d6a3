package app.di.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ads.ShouldShowAdUseCase;
import app.ads.BannerPaddingsProvider;
import app.ads.RecordAdClickUseCase;
import app.ads.MarkAdHiddenUseCase;
import app.ads.MarkAdShownUseCase;

import ads.AdInitializer;

import app.content2.TrackEventUseCase;

import kotlin.jvm.functions.Function1;

/**
 * Supplies the Function1 built by AdModule.Companion.provideAdViewModelInitializer from seven dependency
 * providers. The dependencies are only read when get is called.
 */
public final class InitializerProvider implements yh0.d_2<Function1<CreationExtras, ViewModel>> {

    private final yh0.j_2<AdInitializer> adServiceProvider;

    private final yh0.j_2<ShouldShowAdUseCase> coreRepoProvider;

    private final yh0.j_2<TrackEventUseCase> accountProvider;

    private final yh0.j_2<MarkAdShownUseCase> markAdShownUseCaseProvider;

    private final yh0.j_2<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider;

    private final yh0.j_2<BannerPaddingsProvider> getAdPaddingUseCaseProvider;

    private final yh0.j_2<RecordAdClickUseCase> markAdClickedUseCaseProvider;

    /**
     * Private, so instances come only from create. The provider order matches the parameter order
     * of provideInitializer, and get relies on that order.
     */
    private InitializerProvider(yh0.j_2<AdInitializer> adServiceProvider, yh0.j_2<ShouldShowAdUseCase> coreRepoProvider, yh0.j_2<TrackEventUseCase> accountProvider, yh0.j_2<MarkAdShownUseCase> markAdShownUseCaseProvider, yh0.j_2<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider, yh0.j_2<BannerPaddingsProvider> getAdPaddingUseCaseProvider, yh0.j_2<RecordAdClickUseCase> markAdClickedUseCaseProvider) {
        this.adServiceProvider = adServiceProvider;
        this.coreRepoProvider = coreRepoProvider;
        this.accountProvider = accountProvider;
        this.markAdShownUseCaseProvider = markAdShownUseCaseProvider;
        this.markAdHiddenUseCaseProvider = markAdHiddenUseCaseProvider;
        this.getAdPaddingUseCaseProvider = getAdPaddingUseCaseProvider;
        this.markAdClickedUseCaseProvider = markAdClickedUseCaseProvider;
    }

    public static InitializerProvider create(yh0.j_2<AdInitializer> adServiceProvider, yh0.j_2<ShouldShowAdUseCase> coreRepoProvider, yh0.j_2<TrackEventUseCase> accountProvider, yh0.j_2<MarkAdShownUseCase> markAdShownUseCaseProvider, yh0.j_2<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider, yh0.j_2<BannerPaddingsProvider> getAdPaddingUseCaseProvider, yh0.j_2<RecordAdClickUseCase> markAdClickedUseCaseProvider) {
        return new InitializerProvider(adServiceProvider, coreRepoProvider, accountProvider, markAdShownUseCaseProvider, markAdHiddenUseCaseProvider, getAdPaddingUseCaseProvider, markAdClickedUseCaseProvider);
    }

    /**
     * Static, so the build step can run without a provider instance. Arguments go to AdModule in
     * the same order they arrive.
     */
    public static Function1<CreationExtras, ViewModel> provideInitializer(AdInitializer info, ShouldShowAdUseCase coreRepo, TrackEventUseCase account, MarkAdShownUseCase markAdShownUseCase, MarkAdHiddenUseCase markAdHiddenUseCase, BannerPaddingsProvider getAdPaddingUseCase, RecordAdClickUseCase markAdClickedUseCase) {
        return yh0.i_2.f(AdModule.Companion.provideAdViewModelInitializer(info, coreRepo, account, markAdShownUseCase, markAdHiddenUseCase, getAdPaddingUseCase, markAdClickedUseCase));
    }

    @Override
    public Function1<CreationExtras, ViewModel> get() {
        // Every call asks all seven providers for a value and builds a new initializer. This class
        // keeps nothing between calls.
        return provideInitializer(adServiceProvider.get(), coreRepoProvider.get(), accountProvider.get(), markAdShownUseCaseProvider.get(), markAdHiddenUseCaseProvider.get(), getAdPaddingUseCaseProvider.get(), markAdClickedUseCaseProvider.get());
    }
}
