/*
 * Writes dependencies straight into a SubscriptionsActivity's fields. injectPresenter stores a
 * provider rather than a presenter, so the activity obtains a presenter only when it calls that
 * provider.
 */
package app.injection;

import com.gartavio.womancalendar.settings.subscriptions.mvp.SubscriptionsPresenter;
import com.gartavio.womancalendar.settings.subscriptions.ui.SubscriptionsActivity;

import onboarding7.AppTheme;

/**
 * Injector for {@link com.gartavio.womancalendar.settings.subscriptions.ui.SubscriptionsActivity }.
 */
public final class SubscriptionsActivityInjector {

    public static void injectPresenter(SubscriptionsActivity subscriptionsActivity, javax.inject.Provider<SubscriptionsPresenter> presenterProvider) {
        subscriptionsActivity.presenterProvider = presenterProvider;
    }

    /**
     * The AppTheme passed as tracker is written to the activity's theme field.
     */
    public static void injectTracker(SubscriptionsActivity subscriptionsActivity, AppTheme tracker) {
        subscriptionsActivity.theme = tracker;
    }

}
