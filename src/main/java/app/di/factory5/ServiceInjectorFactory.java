package app.di.factory5;

import story.cycle.day.NorsaVanDayItemFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger injector for NorsaVanDayItemFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
@dagger.Subcomponent(modules = {story.cycle.NorsaVanProvider.class})
public interface ServiceInjectorFactory extends AndroidInjector<NorsaVanDayItemFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NorsaVanDayItemFragment> {
    }
}
