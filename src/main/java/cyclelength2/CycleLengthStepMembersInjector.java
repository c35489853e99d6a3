/*
 * Stores the given presenter provider in the fragment's presenterProvider field, so the fragment
 * holds a provider instead of one presenter.
 */
package cyclelength2;

import com.gartavio.womancalendar.onboarding.app.step.cycleLength.mvp.CycleLengthPresenter;

import javax.inject.Provider;

public final class CycleLengthStepMembersInjector {

    public static void injectPresenter(CycleLengthFragment instance, Provider<CycleLengthPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
