package app.onboarding.intro;

import com.gartavio.womancalendar.onboarding.app.step.intro.mvp.PelraVoPresenter;

public final class PelraVoMembersInjector {
    /**
     * Assigns the field directly, so it must stay visible to this package.
     */
    public static void injectPresenter(PelraVoFragment instance, javax.inject.Provider<PelraVoPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
