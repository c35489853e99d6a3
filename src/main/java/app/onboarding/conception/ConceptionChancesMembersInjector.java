package app.onboarding.conception;

import com.gartavio.womancalendar.onboarding.app.step.conception.mvp.ConceptionChancesPresenter;

import xg0.a_2;

/**
 * Assigns the given provider to presenterProvider as is. No presenter is obtained here.
 */
public final class ConceptionChancesMembersInjector implements a_2<ConceptionChancesFragment> {
    public static void injectPresenter(ConceptionChancesFragment instance, javax.inject.Provider<ConceptionChancesPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
