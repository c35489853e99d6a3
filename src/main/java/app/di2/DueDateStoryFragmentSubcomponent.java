package app.di2;

import app.story.duedate.DueDateStoryFragment;

/**
 * Dagger injector for DueDateStoryFragment (app.story.duedate); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {story.di.DueDateStoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface DueDateStoryFragmentSubcomponent extends dagger.android.AndroidInjector<DueDateStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<DueDateStoryFragment> {
    }
}
