package ads;

import app.dradario.DradarioItem;

import com.gartavio.womancalendar.ad.service.AdProgressActivity;

import xg0.a_2;

public final class AdProgressActivityInjector implements a_2<AdProgressActivity> {
    /**
     * Fields are set directly, so presenter and tracker on the activity must stay non-private.
     */
    public static void injectPresenter(AdProgressActivity instance, AdInitializer presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(AdProgressActivity instance, DradarioItem tracker) {
        instance.tracker = tracker;
    }
}
