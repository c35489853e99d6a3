package app.banner2;

import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter;

import analytics.TrackEventUseCase;

import yh0.d_2;
import yh0.i_2;
import yh0.j_2;

public final class FullscreenBannerPresenterFactory2 implements d_2<FullscreenBannerPresenter> {
    private final FullscreenBannerPresenterFactory module;
    private final j_2<TrackEventUseCase> presenterProvider;

    private FullscreenBannerPresenterFactory2(FullscreenBannerPresenterFactory module, j_2<TrackEventUseCase> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static FullscreenBannerPresenterFactory2 create(FullscreenBannerPresenterFactory module, j_2<TrackEventUseCase> presenterProvider) {
        return new FullscreenBannerPresenterFactory2(module, presenterProvider);
    }

    /**
     * This is static so a caller that already holds a TrackEventUseCase can build the presenter
     * without a factory instance. The module's result goes through i_2.f before it is returned.
     */
    public static FullscreenBannerPresenter provideFullscreenBannerPresenter(FullscreenBannerPresenterFactory module, TrackEventUseCase presenter) {
        return i_2.f(module.createPresenter(presenter));
    }

    @Override
    public FullscreenBannerPresenter get() {
        // Every call takes a fresh value from the provider and asks the module again. Nothing is
        // cached in this class.
        return provideFullscreenBannerPresenter(module, presenterProvider.get());
    }
}
