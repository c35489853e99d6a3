package app.di2;

import talrazo.TalraZoView;

/**
 * Dagger injector for TalraZoView (talrazo); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {di.sexdrive.TalraZoModule.class, app.di.factory5.StoryViewerModule.class})
public interface TalraZoViewSubcomponent extends dagger.android.AndroidInjector<TalraZoView> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TalraZoView> {
    }
}
