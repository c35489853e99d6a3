/*
 * Writes the given provider straight into the presenterProvider field of a
 * TermsPrivacySeparateStepFragment.
 */
package onboarding.termsprivacy;

import com.gartavio.womancalendar.onboarding.app.step.termsPrivacy.mvp.TermsPrivacySeparateStepPresenter;

import javax.inject.Provider;

public final class TermsPrivacySeparateStepPresenterInjector {
    /**
     * No presenter is built here; only the provider reference is assigned.
     */
    public static void injectPresenter(TermsPrivacySeparateStepFragment instance, Provider<TermsPrivacySeparateStepPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
