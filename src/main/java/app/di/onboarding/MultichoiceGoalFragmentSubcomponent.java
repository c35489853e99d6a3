package app.di.onboarding;

import onboarding.goal.MultichoiceGoalFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for the onboarding step MultichoiceGoalFragment; Factory creates one from an instance.
 */
@dagger.Subcomponent(modules = {app.permissions.di.PermissionsModule.class})
public interface MultichoiceGoalFragmentSubcomponent extends AndroidInjector<MultichoiceGoalFragment> {

  @dagger.Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MultichoiceGoalFragment> {}
}
