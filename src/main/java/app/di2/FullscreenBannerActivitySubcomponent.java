/*
 * Dagger subcomponent that injects a FullscreenBannerActivity;
 * app.banner2.FullscreenBannerPresenterFactory is listed as its module, so its bindings join the
 * graph for this activity.
 */
package app.di2;

import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity;

@dagger.Subcomponent(modules = {app.banner2.FullscreenBannerPresenterFactory.class})
public interface FullscreenBannerActivitySubcomponent extends dagger.android.AndroidInjector<FullscreenBannerActivity> {
    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<FullscreenBannerActivity> {
    }
}
