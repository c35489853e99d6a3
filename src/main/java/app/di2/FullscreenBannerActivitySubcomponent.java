package app.di2;

import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity;

/**
 * Dagger injector for FullscreenBannerActivity. Its Builder creates one per injected activity.
 */
public interface FullscreenBannerActivitySubcomponent extends dagger.android.AndroidInjector<FullscreenBannerActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<FullscreenBannerActivity> {
    }
}
