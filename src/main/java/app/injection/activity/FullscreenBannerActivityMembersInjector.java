/*
 * Injects a Provider rather than a presenter into FullscreenBannerActivity, so the activity
 * decides when to obtain a presenter.
 */
package app.injection.activity;

import com.gartavio.womancalendar.banners.fullscreen.mvp.FullscreenBannerPresenter;
import com.gartavio.womancalendar.banners.fullscreen.ui.FullscreenBannerActivity;

public final class FullscreenBannerActivityMembersInjector {

    public static void injectPresenter(FullscreenBannerActivity activity, javax.inject.Provider<FullscreenBannerPresenter> presenterProvider) {
        activity.presenterProvider = presenterProvider;
    }
}
