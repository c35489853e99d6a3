package app.di.factory5;

import dagger.android.AndroidInjector;
import app.story.view.TalneRelFragment;

/**
 * Dagger injector for TalneRelFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
@dagger.Subcomponent(modules = {app.story.di.StoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface DialogInjectorFactory extends AndroidInjector<TalneRelFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<TalneRelFragment> {
    }
}
