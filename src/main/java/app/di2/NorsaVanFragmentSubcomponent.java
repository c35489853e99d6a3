package app.di2;

import app.calendar.dayinfo.NorsaVanFragment;

/**
 * Dagger injector for NorsaVanFragment (app.calendar.dayinfo); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {story.di.DueDateStoryModule.class, app.di.factory5.StoryViewerModule.class})
public interface NorsaVanFragmentSubcomponent extends dagger.android.AndroidInjector<NorsaVanFragment> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<NorsaVanFragment> {
    }
}
