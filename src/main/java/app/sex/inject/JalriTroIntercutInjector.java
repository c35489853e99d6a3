package app.sex.inject;

import app.onboarding.sex.JalriTroIntercutFragment;
import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.JalriTroIntercutPresenter;

import xg0.a_2;

public final class JalriTroIntercutInjector implements a_2<JalriTroIntercutFragment> {
    /**
     * Stores the provider itself on the fragment; this call creates no presenter.
     */
    public static void injectPresenter(JalriTroIntercutFragment instance, javax.inject.Provider<JalriTroIntercutPresenter> provider) {
        instance.presenterProvider = provider;
    }
}
