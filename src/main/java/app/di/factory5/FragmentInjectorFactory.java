package app.di.factory5;

import dagger.android.AndroidInjector;
import story.content.ContentStoryFragment;

/**
 * Dagger injector for ContentStoryFragment. Builder is the factory that creates one injector per
 * instance.
 */
public interface FragmentInjectorFactory extends AndroidInjector<ContentStoryFragment> {
    interface Builder extends AndroidInjector.Factory<ContentStoryFragment> {
    }
}
