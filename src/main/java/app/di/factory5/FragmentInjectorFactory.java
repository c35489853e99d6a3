/*
 * Dagger subcomponent injecting a ContentStoryFragment from StoryViewModule, StoryViewerModule and
 * MilestoneModule bindings; the nested Builder factory creates one injector per create call.
 */
package app.di.factory5;

import dagger.android.AndroidInjector;
import story.content.spans.ContentStoryFragment;

@dagger.Subcomponent(modules = {di.storyview.StoryViewModule.class, app.di.factory5.StoryViewerModule.class, app.di4.MilestoneModule.class})
public interface FragmentInjectorFactory extends AndroidInjector<ContentStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ContentStoryFragment> {
    }
}
