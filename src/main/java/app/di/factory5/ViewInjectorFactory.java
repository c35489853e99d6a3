package app.di.factory5;

import dagger.android.AndroidInjector;
import story.landador.LandadorPromoStoryFragment;

/**
 * Dagger injector for LandadorPromoStoryFragment, despite the interface name. Builder creates one
 * injector per fragment instance.
 */
public interface ViewInjectorFactory extends AndroidInjector<LandadorPromoStoryFragment> {
    interface Builder extends AndroidInjector.Factory<LandadorPromoStoryFragment> {
    }
}
