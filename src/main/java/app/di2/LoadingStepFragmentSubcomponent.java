package app.di2;

import app.onboarding.loading.LoadingStepFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the premium onboarding's loading step LoadingStepFragment; its presenter reads
 * the stories through StoryViewerModule's use case.
 */
@dagger.Subcomponent(modules = {app.di.factory5.StoryViewerModule.class})
public interface LoadingStepFragmentSubcomponent extends AndroidInjector<LoadingStepFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoadingStepFragment> {}
}
