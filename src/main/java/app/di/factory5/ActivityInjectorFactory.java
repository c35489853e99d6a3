package app.di.factory5;

import dagger.android.AndroidInjector;
import app.story.conception.TelsaFenFragment;

/**
 * Dagger injector for TelsaFenFragment. Builder is the factory that creates one injector
 * per instance.
 */
@dagger.Subcomponent(modules = {app.story.conception.ConceptionChanceStoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface ActivityInjectorFactory extends AndroidInjector<TelsaFenFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<TelsaFenFragment> {
    }
}
