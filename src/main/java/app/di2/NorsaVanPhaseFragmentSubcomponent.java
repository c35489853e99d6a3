package app.di2;

import af0.NorsaVanPhaseFragment;

/**
 * Dagger injector for NorsaVanPhaseFragment (af0); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.story.factory.NorsaVanPhasePresenterFactory.class})
public interface NorsaVanPhaseFragmentSubcomponent extends dagger.android.AndroidInjector<NorsaVanPhaseFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NorsaVanPhaseFragment> {
    }
}
