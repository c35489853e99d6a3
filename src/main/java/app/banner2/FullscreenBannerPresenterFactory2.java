package app.banner2;

import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter;

import analytics.TrackEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FullscreenBannerPresenterFactory2 implements Factory<FullscreenBannerPresenter> {
    private final FullscreenBannerPresenterFactory module;
    private final Provider<TrackEventUseCase> presenterProvider;

    private FullscreenBannerPresenterFactory2(FullscreenBannerPresenterFactory module, Provider<TrackEventUseCase> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static FullscreenBannerPresenterFactory2 create(FullscreenBannerPresenterFactory module, Provider<TrackEventUseCase> presenterProvider) {
        return new FullscreenBannerPresenterFactory2(module, presenterProvider);
    }

    /**
     * This is static so a caller that already holds a TrackEventUseCase can build the presenter
     * without a factory instance. The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FullscreenBannerPresenter provideFullscreenBannerPresenter(FullscreenBannerPresenterFactory module, TrackEventUseCase presenter) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(presenter));
    }

    @Override
    public FullscreenBannerPresenter get() {
        // Every call takes a fresh value from the provider and asks the module again. Nothing is
        // cached in this class.
        return provideFullscreenBannerPresenter(module, presenterProvider.get());
    }
}
