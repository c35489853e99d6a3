/*
 * Builds the ViewModel initializer, a Function1 from CreationExtras to ViewModel, from seven
 * dependencies passed to AdModule.Companion.provideAdViewModelInitializer. create only stores the
 * seven providers. get pulls one value from each, in field order, and hands them to the static
 * provideInitializer, which rejects a null result. Because the providers are stored as given,
 * whether get receives a shared or a fresh dependency depends on the providers passed to create.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the Function1 built by AdModule.Companion.provideAdViewModelInitializer from seven dependency
 * providers. The dependencies are only read when get is called.
 */
public final class InitializerProvider implements Factory<Function1<CreationExtras, ViewModel>> {

    private final Provider<AdInitializer> adServiceProvider;

    private final Provider<ShouldShowAdUseCase> coreRepoProvider;

    private final Provider<TrackEventUseCase> accountProvider;

    private final Provider<MarkAdShownUseCase> markAdShownUseCaseProvider;

    private final Provider<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider;

    private final Provider<BannerPaddingsProvider> getAdPaddingUseCaseProvider;

    private final Provider<RecordAdClickUseCase> markAdClickedUseCaseProvider;

    /**
     * Private, so instances come only from create. Each argument is kept exactly as given, with no
     * null check at this point.
     */
    private InitializerProvider(Provider<AdInitializer> adServiceProvider, Provider<ShouldShowAdUseCase> coreRepoProvider, Provider<TrackEventUseCase> accountProvider, Provider<MarkAdShownUseCase> markAdShownUseCaseProvider, Provider<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider, Provider<BannerPaddingsProvider> getAdPaddingUseCaseProvider, Provider<RecordAdClickUseCase> markAdClickedUseCaseProvider) {
        this.adServiceProvider = adServiceProvider;
        this.coreRepoProvider = coreRepoProvider;
        this.accountProvider = accountProvider;
        this.markAdShownUseCaseProvider = markAdShownUseCaseProvider;
        this.markAdHiddenUseCaseProvider = markAdHiddenUseCaseProvider;
        this.getAdPaddingUseCaseProvider = getAdPaddingUseCaseProvider;
        this.markAdClickedUseCaseProvider = markAdClickedUseCaseProvider;
    }

    public static InitializerProvider create(Provider<AdInitializer> adServiceProvider, Provider<ShouldShowAdUseCase> coreRepoProvider, Provider<TrackEventUseCase> accountProvider, Provider<MarkAdShownUseCase> markAdShownUseCaseProvider, Provider<MarkAdHiddenUseCase> markAdHiddenUseCaseProvider, Provider<BannerPaddingsProvider> getAdPaddingUseCaseProvider, Provider<RecordAdClickUseCase> markAdClickedUseCaseProvider) {
        return new InitializerProvider(adServiceProvider, coreRepoProvider, accountProvider, markAdShownUseCaseProvider, markAdHiddenUseCaseProvider, getAdPaddingUseCaseProvider, markAdClickedUseCaseProvider);
    }

    public static Function1<CreationExtras, ViewModel> provideInitializer(AdInitializer info, ShouldShowAdUseCase coreRepo, TrackEventUseCase account, MarkAdShownUseCase markAdShownUseCase, MarkAdHiddenUseCase markAdHiddenUseCase, BannerPaddingsProvider getAdPaddingUseCase, RecordAdClickUseCase markAdClickedUseCase) {
        // The seven values reach the module method in the order they arrive here.
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideAdViewModelInitializer(info, coreRepo, account, markAdShownUseCase, markAdHiddenUseCase, getAdPaddingUseCase, markAdClickedUseCase));
    }

    @Override
    public Function1<CreationExtras, ViewModel> get() {
        // Every call reads all seven providers, left to right, and runs provideInitializer again.
        // An exception from any provider stops the build. Any caching must come from outside, as
        // ViewModelComponent does by wrapping this factory in DoubleCheck.
        return provideInitializer(adServiceProvider.get(), coreRepoProvider.get(), accountProvider.get(), markAdShownUseCaseProvider.get(), markAdHiddenUseCaseProvider.get(), getAdPaddingUseCaseProvider.get(), markAdClickedUseCaseProvider.get());
    }
}
