package app.di2;

import talnerel.TalneRelFragment;

/**
 * Dagger injector for TalneRelFragment (talnerel); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {story.di3.StoryModule.class, app.di.factory5.StoryViewerModule.class, app.di2.LocalStoryMapperModule.class})
public interface TalneRelFragmentSubcomponent extends dagger.android.AndroidInjector<TalneRelFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TalneRelFragment> {
    }
}
