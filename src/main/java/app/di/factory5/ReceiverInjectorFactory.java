package app.di.factory5;

import app.story.cycle.NorsaVanFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger injector for NorsaVanFragment, despite the interface name. Builder creates one injector
 * per fragment instance.
 */
@dagger.Subcomponent(modules = {story.di.DueDateStoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface ReceiverInjectorFactory extends AndroidInjector<NorsaVanFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NorsaVanFragment> {
    }
}
