package app.di2;

import app.onboarding.intro.IntroStepFragment;

/**
 * Dagger injector for IntroStepFragment (app.onboarding.intro); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {pelravo.IntroStepPresenterFactory.class})
public interface IntroStepFragmentSubcomponent extends dagger.android.AndroidInjector<IntroStepFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<IntroStepFragment> {
    }
}
