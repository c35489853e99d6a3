package app.di.onboarding;

import com.gartavio.womancalendar.onboarding.step.termsPrivacy.ui.TermsPrivacyStepFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step TermsPrivacyStepFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface TermsPrivacyStepFragmentSubcomponent extends AndroidInjector<TermsPrivacyStepFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TermsPrivacyStepFragment> {}
}
