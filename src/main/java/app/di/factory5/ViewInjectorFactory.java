package app.di.factory5;

import dagger.android.AndroidInjector;
import story.kegel.ui.LandadorPromoStoryFragment;

/**
 * Dagger injector for LandadorPromoStoryFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
@dagger.Subcomponent(modules = {app.di.story.LandadorStoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface ViewInjectorFactory extends AndroidInjector<LandadorPromoStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LandadorPromoStoryFragment> {
    }
}
