package app.di.factory5;

import dagger.android.AndroidInjector;
import story.sexdrive.view.TalraZoFragment;

/**
 * Dagger injector for TalraZoFragment, despite the interface name. Builder creates one injector
 * per fragment instance.
 */
@dagger.Subcomponent(modules = {di.sexdrive.TalraZoModule.class, app.di.factory5.StoryViewerModule.class})
public interface ObjectInjectorFactory extends AndroidInjector<TalraZoFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<TalraZoFragment> {
    }
}
