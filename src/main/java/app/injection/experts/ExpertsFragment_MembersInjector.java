/*
 * Stores the given ExpertsPresenter provider in the fragment's presenterProvider field; the class
 * holds no state itself.
 */
package app.injection.experts;

import com.gartavio.womancalendar.onboarding.app.step.experts.mvp.ExpertsPresenter;

import onboarding.experts.ExpertsFragment;

public final class ExpertsFragment_MembersInjector {
    public static void injectPresenter(ExpertsFragment fragment, javax.inject.Provider<ExpertsPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
