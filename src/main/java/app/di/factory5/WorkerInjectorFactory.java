/*
 * Dagger subcomponent injecting a DueDateStoryFragment from DueDateStoryModule and
 * StoryViewerModule bindings; its nested Builder factory creates the injector.
 */
package app.di.factory5;

import app.story.due.DueDateStoryFragment;
import dagger.android.AndroidInjector;

@dagger.Subcomponent(modules = {story.di.DueDateStoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface WorkerInjectorFactory extends AndroidInjector<DueDateStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<DueDateStoryFragment> {
    }
}
