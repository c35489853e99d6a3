package app.sex.inject;

import app.onboarding.sex.JalriTroIntercutFragment;
import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.JalriTroIntercutPresenter;

public final class JalriTroIntercutInjector {
    /**
     * Stores the provider itself on the fragment; this call creates no presenter.
     */
    public static void injectPresenter(JalriTroIntercutFragment instance, javax.inject.Provider<JalriTroIntercutPresenter> provider) {
        instance.presenterProvider = provider;
    }
}
