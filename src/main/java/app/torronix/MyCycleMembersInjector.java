/*
 * Assigns a MyCycleFragment's presenter provider and theme fields directly. Each static method
 * sets exactly one field on the given instance.
 */
package app.torronix;

import com.gartavio.womancalendar.torroNix.mvp.MyCyclePresenter;

import onboarding7.AppTheme;

public final class MyCycleMembersInjector {
    public static void injectPresenter(MyCycleFragment instance, javax.inject.Provider<MyCyclePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }

    public static void injectDependency(MyCycleFragment instance, AppTheme theme) {
        instance.theme = theme;
    }
}
