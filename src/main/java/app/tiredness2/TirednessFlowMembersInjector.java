/*
 * Assigns the given Provider to the fragment's presenterProvider field without calling get, so no
 * presenter exists until the fragment requests one.
 */
package app.tiredness2;

import com.gartavio.womancalendar.onboarding.assessments.step.questions.tiredness.mvp.TirednessFlowPresenter;

public final class TirednessFlowMembersInjector {
    public static void injectPresenter(TirednessFragment tirednessFragment, javax.inject.Provider<TirednessFlowPresenter> presenterProvider) {
        tirednessFragment.presenterProvider = presenterProvider;
    }
}
