package app.di.onboarding;

import review.IntroReviewFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step IntroReviewFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface IntroReviewFragmentSubcomponent extends AndroidInjector<IntroReviewFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<IntroReviewFragment> {}
}
