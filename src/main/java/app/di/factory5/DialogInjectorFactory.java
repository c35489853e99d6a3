/*
 * Dagger subcomponent injecting a NoCyclesStoryFragment from StoryModule and StoryViewerModule
 * bindings; the nested Builder factory creates it.
 */
package app.di.factory5;

import dagger.android.AndroidInjector;
import app.story.view.NoCyclesStoryFragment;

@dagger.Subcomponent(modules = {app.story.di.StoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface DialogInjectorFactory extends AndroidInjector<NoCyclesStoryFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NoCyclesStoryFragment> {
    }
}
