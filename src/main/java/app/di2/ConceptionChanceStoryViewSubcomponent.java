package app.di2;

import telsafen.ConceptionChanceStoryView;

/**
 * Dagger injector for ConceptionChanceStoryView (telsafen); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {app.story.conception.ConceptionChanceStoryModule.class, app.di.factory5.StoryViewerModule.class, app.story.common.StoryCommonModule.class})
public interface ConceptionChanceStoryViewSubcomponent extends dagger.android.AndroidInjector<ConceptionChanceStoryView> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<ConceptionChanceStoryView> {
    }
}
