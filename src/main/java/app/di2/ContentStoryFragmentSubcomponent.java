package app.di2;

import story.content.ContentStoryFragment;

/**
 * Dagger injector for ContentStoryFragment (story.content); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.di.story.StoryModule.class, app.di.factory5.StoryViewerModule.class, app.di4.MilestoneModule.class})
public interface ContentStoryFragmentSubcomponent extends dagger.android.AndroidInjector<ContentStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ContentStoryFragment> {
    }
}
