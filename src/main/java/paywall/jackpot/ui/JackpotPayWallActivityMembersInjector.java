/*
 * Static setters that place an AppTheme and a ViewModelProvider.Factory into fields of a
 * JackpotPayWallActivity. They hold no state and touch separate fields, so they can be called in
 * either order.
 */
package paywall.jackpot.ui;

import androidx.lifecycle.ViewModelProvider;

import onboarding7.AppTheme;

import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity;

public final class JackpotPayWallActivityMembersInjector {

    /**
     * Assigns the AppTheme to the activity's theme field.
     */
    public static void injectNavigator(JackpotPayWallActivity instance, AppTheme ci) {
        instance.theme = ci;
    }

    public static void injectViewModelFactory(JackpotPayWallActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
