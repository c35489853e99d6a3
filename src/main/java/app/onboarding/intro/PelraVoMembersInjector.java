package app.onboarding.intro;

import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.PelraVoPresenter;

import xg0.a_2;

public final class PelraVoMembersInjector implements a_2<PelraVoFragment> {
    /**
     * Assigns the field directly, so it must stay visible to this package.
     */
    public static void injectPresenter(PelraVoFragment instance, javax.inject.Provider<PelraVoPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
