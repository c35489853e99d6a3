package paywall.jackpot.ui;

import androidx.lifecycle.ViewModelProvider;

import app.dradario.DradarioItem;

import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity;

import dagger.MembersInjector;

/**
 * These fields are written directly from another package, so they must stay public in
 * JackpotPayWallActivity.
 */
public final class JackpotPayWallActivityMembersInjector
        implements MembersInjector<JackpotPayWallActivity> {

    /**
     * Assigns the DradarioItem to the activity's dradarioItem field.
     */
    public static void injectNavigator(JackpotPayWallActivity instance, DradarioItem ci) {
        instance.dradarioItem = ci;
    }

    public static void injectViewModelFactory(JackpotPayWallActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
