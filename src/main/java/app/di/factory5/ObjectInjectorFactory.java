package app.di.factory5;

import dagger.android.AndroidInjector;
import story.sexdrive.view.SexDriveFragment;

/**
 * Dagger injector for SexDriveFragment, despite the interface name. Builder creates one injector
 * per fragment instance.
 */
@dagger.Subcomponent(modules = {di.sexdrive.SexDriveModule.class, app.di.factory5.StoryViewerModule.class})
public interface ObjectInjectorFactory extends AndroidInjector<SexDriveFragment> {
    @dagger.Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SexDriveFragment> {
    }
}
