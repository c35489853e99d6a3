package app.di.factory5;

import dagger.android.AndroidInjector;
import telsafen.ConceptionChanceStoryView;

/**
 * Dagger injector for ConceptionChanceStoryView. Builder is the factory that creates one injector
 * per instance.
 */
public interface ActivityInjectorFactory extends AndroidInjector<ConceptionChanceStoryView> {
    interface Builder extends AndroidInjector.Factory<ConceptionChanceStoryView> {
    }
}
