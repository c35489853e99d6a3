package app.di2;

import com.gartavio.womancalendar.story.view.viewer.ui.StoryViewerActivity;

/**
 * Dagger injector for StoryViewerActivity. Its Factory creates one per injected activity.
 */
@dagger.Subcomponent(modules = {app.di.factory5.StoryViewerModule.class})
public interface StoryViewerActivitySubcomponent extends dagger.android.AndroidInjector<StoryViewerActivity> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<StoryViewerActivity> {
    }
}
