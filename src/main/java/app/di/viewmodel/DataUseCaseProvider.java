/*
 * Dagger factory around AdModule.Companion.provideGetAdPaddingUseCase. create stores a PrefsReader
 * provider. get reads that provider and passes the value to the static provideUseCase, which can
 * also be called directly with a PrefsReader.
 */
package app.di.viewmodel;

import app.ads.BannerPaddingsProvider;

import app.payments.config.PrefsReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a BannerPaddingsProvider from the PrefsReader provider. Each get asks that provider
 * again and builds a new use case.
 */
public final class DataUseCaseProvider implements Factory<BannerPaddingsProvider> {

    private final Provider<PrefsReader> dataProvider;

    private DataUseCaseProvider(Provider<PrefsReader> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static DataUseCaseProvider create(Provider<PrefsReader> dataProvider) {
        return new DataUseCaseProvider(dataProvider);
    }

    public static BannerPaddingsProvider provideUseCase(PrefsReader data) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a caller gets either a use case or an exception.
        return Preconditions.checkNotNullFromProvides(AdModule.Companion.provideGetAdPaddingUseCase(data));
    }

    @Override
    public BannerPaddingsProvider get() {
        return provideUseCase(dataProvider.get());
    }
}
