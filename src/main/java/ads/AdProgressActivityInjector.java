package ads;

import com.gartavio.womancalendar.ad.service.AdProgressActivity;

import onboarding7.AppTheme;

public final class AdProgressActivityInjector {
    /**
     * Fields are set directly, so adService and theme on the activity must stay non-private.
     */
    public static void injectPresenter(AdProgressActivity instance, AdInitializer presenter) {
        instance.adService = presenter;
    }

    public static void injectTracker(AdProgressActivity instance, AppTheme tracker) {
        instance.theme = tracker;
    }
}
