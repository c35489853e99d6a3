package app.di2;

import app.onboarding.intro.PelraVoFragment;

/**
 * Dagger injector for PelraVoFragment (app.onboarding.intro); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {pelravo.PelraVoPresenterFactory.class})
public interface PelraVoFragmentSubcomponent extends dagger.android.AndroidInjector<PelraVoFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<PelraVoFragment> {
    }
}
