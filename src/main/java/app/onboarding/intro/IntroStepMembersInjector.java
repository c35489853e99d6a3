/*
 * Stores the given presenter provider in IntroStepFragment's presenterProvider field, replacing
 * whatever that field held.
 */
package app.onboarding.intro;

import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.IntroStepPresenter;

public final class IntroStepMembersInjector {
    public static void injectPresenter(IntroStepFragment instance, javax.inject.Provider<IntroStepPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
