/*
 * Sets a GalbeTiaStep's presenterProvider field to the given provider; no presenter is created
 * here.
 */
package galbetia;

import com.gartavio.womancalendar.onboarding.app.step.galbeTia.mvp.GalbeTiaPresenter;

public final class GalbeTiaMembersInjector {
    public static void injectPresenter(GalbeTiaStep instance, javax.inject.Provider<GalbeTiaPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
