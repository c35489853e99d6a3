package app.di2;

import talnerel.NoCyclesStoryFragment;

/**
 * Dagger injector for NoCyclesStoryFragment (talnerel); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {story.di3.StoryModule.class, app.di.factory5.StoryViewerModule.class, app.di2.LocalStoryMapperModule.class})
public interface NoCyclesStoryFragmentSubcomponent extends dagger.android.AndroidInjector<NoCyclesStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NoCyclesStoryFragment> {
    }
}
