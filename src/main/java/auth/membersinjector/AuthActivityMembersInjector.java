/*
 * Assigns dependencies directly into AuthActivity fields: injectPresenter sets presenter, and
 * injectTracker sets the activity's theme field to the given AppTheme.
 */
package auth.membersinjector;

import com.gartavio.womancalendar.pin.auth.mvp.AuthPresenter;
import com.gartavio.womancalendar.pin.auth.ui.AuthActivity;

import onboarding7.AppTheme;

public final class AuthActivityMembersInjector {
    public static void injectPresenter(AuthActivity instance, AuthPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTracker(AuthActivity instance, AppTheme theme) {
        instance.theme = theme;
    }
}
