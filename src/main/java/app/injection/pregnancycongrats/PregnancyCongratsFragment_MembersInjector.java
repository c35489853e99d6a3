package app.injection.pregnancycongrats;

import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter;

import xg0.MembersInjector;

public final class PregnancyCongratsFragment_MembersInjector implements MembersInjector<PregnancyCongratsFragment> {
    public static void injectPresenterProvider(PregnancyCongratsFragment fragment, javax.inject.Provider<PregnancyCongratsPresenter> presenterProvider) {
        // Assigns the field directly, so the fragment's presenterProvider must stay writable from
        // this package.
        fragment.presenterProvider = presenterProvider;
    }
}
