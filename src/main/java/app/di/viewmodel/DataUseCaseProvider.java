package app.di.viewmodel;

import app.ads.BannerPaddingsProvider;

import app.payments.config.PrefsReader;

/**
 * Builds a BannerPaddingsProvider from the PrefsReader provider. Each get asks that provider
 * again and builds a new use case.
 */
public final class DataUseCaseProvider implements yh0.d_2<BannerPaddingsProvider> {

    private final yh0.j_2<PrefsReader> dataProvider;

    private DataUseCaseProvider(yh0.j_2<PrefsReader> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static DataUseCaseProvider create(yh0.j_2<PrefsReader> dataProvider) {
        return new DataUseCaseProvider(dataProvider);
    }

    public static BannerPaddingsProvider provideUseCase(PrefsReader data) {
        return yh0.i_2.f(AdModule.Companion.provideGetAdPaddingUseCase(data));
    }

    @Override
    public BannerPaddingsProvider get() {
        return provideUseCase(dataProvider.get());
    }
}
