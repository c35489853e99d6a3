package app.di2;

import story.landador.LandadorPromoStoryFragment;

/**
 * Dagger injector for LandadorPromoStoryFragment (story.landador); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {story.di2.StoryModule.class, app.di.factory5.StoryViewerModule.class, app.di2.LocalStoryMapperModule.class})
public interface LandadorPromoStoryFragmentSubcomponent extends dagger.android.AndroidInjector<LandadorPromoStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<LandadorPromoStoryFragment> {
    }
}
