package app.di.factory5;

import app.story.duedate.DueDateStoryFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger injector for DueDateStoryFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
public interface WorkerInjectorFactory extends AndroidInjector<DueDateStoryFragment> {
    interface Builder extends AndroidInjector.Factory<DueDateStoryFragment> {
    }
}
