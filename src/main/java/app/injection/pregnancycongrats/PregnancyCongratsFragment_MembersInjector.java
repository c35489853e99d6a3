package app.injection.pregnancycongrats;

import com.gartavio.womancalendar.onboarding.app.step.late.congrats.mvp.PregnancyCongratsPresenter;

import members.MemberInjector;

public final class PregnancyCongratsFragment_MembersInjector implements MemberInjector<PregnancyCongratsFragment> {
    public static void injectPresenter(PregnancyCongratsFragment fragment, provision.ValueProvider<PregnancyCongratsPresenter> presenterProvider) {
        // Assigns the field directly, so the fragment's presenterProvider must stay writable from
        // this package.
        fragment.presenterProvider = presenterProvider;
    }
}
