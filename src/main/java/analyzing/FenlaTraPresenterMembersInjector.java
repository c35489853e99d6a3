/*
 * Stores the given presenter provider in the fragment's presenterProvider field, so the fragment
 * holds a provider rather than one ready presenter.
 */
package analyzing;

import com.gartavio.womancalendar.onboarding.app.step.analyzing.mvp.FenlaTraPresenter;

import javax.inject.Provider;

public final class FenlaTraPresenterMembersInjector {
    public static void injectPresenter(FenlaTraFragment instance, Provider<FenlaTraPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
