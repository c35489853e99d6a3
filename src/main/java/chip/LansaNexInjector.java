package chip;

import com.gartavio.womancalendar.cycle.history.mvp.LansaNexPresenter;
import com.gartavio.womancalendar.cycle.history.ui.LansaNexActivity;

import onboarding7.AppTheme;

/**
 * Static injection helpers that write directly into fields of LansaNexActivity.
 */
public final class LansaNexInjector {
    public static void injectPresenter(LansaNexActivity instance, javax.inject.Provider<LansaNexPresenter> presenter) {
        instance.presenterProvider = presenter;
    }

    /**
     * The AppTheme is stored in the activity field named theme.
     */
    public static void injectTracker(LansaNexActivity instance, AppTheme tracker) {
        instance.theme = tracker;
    }
}
