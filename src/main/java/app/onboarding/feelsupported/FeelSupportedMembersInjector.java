/*
 * Stores the provider in a FeelSupportedFragment's presenterProvider field; the fragment obtains a
 * presenter only by calling get on it.
 */
package app.onboarding.feelsupported;

import com.gartavio.womancalendar.onboarding.app.step.feelSupported.mvp.FeelSupportedPresenter;

public final class FeelSupportedMembersInjector {
    public static void injectPresenter(FeelSupportedFragment instance, javax.inject.Provider<FeelSupportedPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
