/*
 * Writes the given provider straight into a ConceptionChancesFragment's presenterProvider field;
 * no presenter is requested here.
 */
package app.onboarding.conception;

import com.gartavio.womancalendar.onboarding.app.step.conception.mvp.ConceptionChancesPresenter;

public final class ConceptionChancesMembersInjector {
    public static void injectPresenter(ConceptionChancesFragment instance, javax.inject.Provider<ConceptionChancesPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
