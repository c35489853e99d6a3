package app.di.factory5;

import dagger.android.AndroidInjector;
import story.cycle.phase.NorsaVanPhaseFragment;

/**
 * Dagger injector for NorsaVanPhaseFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
@dagger.Subcomponent(modules = {app.story.factory.NorsaVanPhasePresenterFactory.class})
public interface ProviderInjectorFactory extends AndroidInjector<NorsaVanPhaseFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NorsaVanPhaseFragment> {
    }
}
