/*
 * Fills the injected members of app.onboarding.planning's PersonalizedApproachFragment, which is a
 * different class from the personalized package's fragment of the same name.
 */
package app.di2;

import app.onboarding.planning.PersonalizedApproachFragment;

/**
 * Dagger injector for the onboarding step PersonalizedApproachFragment.
 */
@dagger.Subcomponent
public interface PersonalizedApproachFragmentSubcomponent extends dagger.android.AndroidInjector<PersonalizedApproachFragment> {
    /**
     * It has no modules, so the parent graph supplies every binding.
     */
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PersonalizedApproachFragment> {
    }
}
