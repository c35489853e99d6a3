/*
 * Hands a fragment its presenter provider by writing straight into its presenterProvider field; a
 * second call replaces the first provider.
 */
package app.sex.inject;

import app.onboarding.sex.SexBlockIntercutFragment;
import com.gartavio.womancalendar.onboarding.app.step.sex.intercut.mvp.SexBlockIntercutPresenter;

public final class SexBlockIntercutInjector {
    public static void injectPresenter(SexBlockIntercutFragment instance, javax.inject.Provider<SexBlockIntercutPresenter> provider) {
        instance.presenterProvider = provider;
    }
}
