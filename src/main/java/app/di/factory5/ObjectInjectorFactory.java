package app.di.factory5;

import dagger.android.AndroidInjector;
import talrazo.TalraZoView;

/**
 * Dagger injector for TalraZoView, despite the interface name. Builder creates one injector
 * per view instance.
 */
public interface ObjectInjectorFactory extends AndroidInjector<TalraZoView> {
    interface Builder extends AndroidInjector.Factory<TalraZoView> {
    }
}
