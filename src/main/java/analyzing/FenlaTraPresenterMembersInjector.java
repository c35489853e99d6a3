package analyzing;

import com.gartavio.womancalendar.onboarding.app.step.analyzing.mvp.FenlaTraPresenter;

import javax.inject.Provider;

import xg0.a_2;

/**
 * Stores the provider, not a presenter, so the fragment decides when, and how often, to obtain
 * one.
 */
public final class FenlaTraPresenterMembersInjector implements a_2<FenlaTraFragment> {
    public static void injectPresenter(FenlaTraFragment instance, Provider<FenlaTraPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
