/*
 * Stores the given presenter provider in the fragment's presenterProvider field and does nothing
 * else with either argument.
 */
package app.onboarding.pin;

import com.gartavio.womancalendar.onboarding.app.step.pin.mvp.SecurityPinPresenter;

public final class SecurityPinMembersInjector {
    public static void injectPresenter(SecurityPinStepFragment instance, javax.inject.Provider<SecurityPinPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
