package app.di.onboarding;

import question.QuestionFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step QuestionFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface QuestionFragmentSubcomponent extends AndroidInjector<QuestionFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<QuestionFragment> {}
}
