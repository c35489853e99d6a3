package app.di2;

import app.lifestyle.LifestyleStatementStepFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the lifestyle statement step LifestyleStatementStepFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent
public interface LifestyleStatementStepFragmentSubcomponent extends AndroidInjector<LifestyleStatementStepFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LifestyleStatementStepFragment> {}
}
