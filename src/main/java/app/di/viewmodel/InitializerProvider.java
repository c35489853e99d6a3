package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import ads.CanShowAdUseCase;
import ads.GetAdPaddingUseCase;
import ads.MarkAdClickedUseCase;
import ads.MarkAdHiddenUseCase;
import ads.MarkAdShownUseCase;

import adservice.AdService;

import analytics.TrackEventUseCase;

import ek0.l_2;

/**
 * Supplies the l_2 built by AdModule.Companion.provideViewModelInitializer from seven dependency
 * providers. The dependencies are only read when get is called.
 */
public final class InitializerProvider implements yh0.d_2<l_2<s5.a_2, ViewModel>> {

    private final yh0.j_2<AdService> adServiceProvider;

    private final yh0.j_2<CanShowAdUseCase> coreRepoProvider;

    private final yh0.j_2<TrackEventUseCase> accountProvider;

    private final yh0.j_2<MarkAdShownUseCase> markAdShownUseCaseProvider;

    private final yh0.j_2<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider;

    private final yh0.j_2<GetAdPaddingUseCase> getAdPaddingUseCaseProvider;

    private final yh0.j_2<MarkAdClickedUseCase> markAdClickedUseCaseProvider;

    /**
     * Private, so instances come only from create. The provider order matches the parameter order
     * of provideInitializer, and get relies on that order.
     */
    private InitializerProvider(yh0.j_2<AdService> adServiceProvider, yh0.j_2<CanShowAdUseCase> coreRepoProvider, yh0.j_2<TrackEventUseCase> accountProvider, yh0.j_2<MarkAdShownUseCase> markAdShownUseCaseProvider, yh0.j_2<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider, yh0.j_2<GetAdPaddingUseCase> getAdPaddingUseCaseProvider, yh0.j_2<MarkAdClickedUseCase> markAdClickedUseCaseProvider) {
        this.adServiceProvider = adServiceProvider;
        this.coreRepoProvider = coreRepoProvider;
        this.accountProvider = accountProvider;
        this.markAdShownUseCaseProvider = markAdShownUseCaseProvider;
        this.markAdHiddenUseCaseProvider = markAdHiddenUseCaseProvider;
        this.getAdPaddingUseCaseProvider = getAdPaddingUseCaseProvider;
        this.markAdClickedUseCaseProvider = markAdClickedUseCaseProvider;
    }

    public static InitializerProvider create(yh0.j_2<AdService> adServiceProvider, yh0.j_2<CanShowAdUseCase> coreRepoProvider, yh0.j_2<TrackEventUseCase> accountProvider, yh0.j_2<MarkAdShownUseCase> markAdShownUseCaseProvider, yh0.j_2<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider, yh0.j_2<GetAdPaddingUseCase> getAdPaddingUseCaseProvider, yh0.j_2<MarkAdClickedUseCase> markAdClickedUseCaseProvider) {
        return new InitializerProvider(adServiceProvider, coreRepoProvider, accountProvider, markAdShownUseCaseProvider, markAdHiddenUseCaseProvider, getAdPaddingUseCaseProvider, markAdClickedUseCaseProvider);
    }

    /**
     * Static, so the build step can run without a provider instance. Arguments go to AdModule in
     * the same order they arrive.
     */
    public static l_2<s5.a_2, ViewModel> provideInitializer(AdService info, CanShowAdUseCase coreRepo, TrackEventUseCase account, MarkAdShownUseCase markAdShownUseCase, MarkAdHiddenUseCase markAdHiddenUseCase, GetAdPaddingUseCase getAdPaddingUseCase, MarkAdClickedUseCase markAdClickedUseCase) {
        return yh0.i_2.f(AdModule.Companion.provideViewModelInitializer(info, coreRepo, account, markAdShownUseCase, markAdHiddenUseCase, getAdPaddingUseCase, markAdClickedUseCase));
    }

    @Override
    public l_2<s5.a_2, ViewModel> get() {
        // Every call asks all seven providers for a value and builds a new initializer. This class
        // keeps nothing between calls.
        return provideInitializer(adServiceProvider.get(), coreRepoProvider.get(), accountProvider.get(), markAdShownUseCaseProvider.get(), markAdHiddenUseCaseProvider.get(), getAdPaddingUseCaseProvider.get(), markAdClickedUseCaseProvider.get());
    }
}
