/*
 * Assigns the given PregnancyCongratsPresenter provider to the fragment's presenterProvider field;
 * the class keeps no state of its own.
 */
package app.injection.pregnancycongrats;

import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter;

public final class PregnancyCongratsFragment_MembersInjector {
    public static void injectPresenterProvider(PregnancyCongratsFragment fragment, javax.inject.Provider<PregnancyCongratsPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
