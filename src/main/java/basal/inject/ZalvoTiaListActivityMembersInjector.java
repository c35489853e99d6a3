/*
 * Static setters that write a presenter provider and an AppTheme into a ZalvoTiaListActivity's
 * fields, one field each.
 */
package basal.inject;

import com.gartavio.womancalendar.basal.list.mvp.BasalTemperatureListPresenter;
import com.gartavio.womancalendar.basal.list.ui.ZalvoTiaListActivity;

import onboarding7.AppTheme;

public final class ZalvoTiaListActivityMembersInjector {

    /**
     * The provider itself is stored rather than a presenter, so the activity can call get when it
     * needs one.
     */
    public static void injectPresenterProvider(ZalvoTiaListActivity instance, javax.inject.Provider<BasalTemperatureListPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectNavigator(ZalvoTiaListActivity instance, AppTheme navigator) {
        // The AppTheme passed as navigator is stored in the activity's theme field.
        instance.theme = navigator;
    }
}
