package app.di2;

import talrazo.SexDriveView;

/**
 * Dagger injector for SexDriveView (talrazo); its Factory creates one per injected instance.
 */
@dagger.Subcomponent(modules = {di.sexdrive.SexDriveModule.class, app.di.factory5.StoryViewerModule.class})
public interface SexDriveViewSubcomponent extends dagger.android.AndroidInjector<SexDriveView> {
    @dagger.Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<SexDriveView> {
    }
}
